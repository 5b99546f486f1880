/*
 * Holds one language string, fixed at construction; with no setter it cannot change.
 */
package com.lanratec.fiitii.entity.event;

public class SwitchLanguageEvent {

    private String language;

    public SwitchLanguageEvent( String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
