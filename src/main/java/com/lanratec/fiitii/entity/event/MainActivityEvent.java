/*
 * Holds a single type string; withType sets it and returns the instance.
 */
package com.lanratec.fiitii.entity.event;

public class MainActivityEvent {

    private String type;

    public MainActivityEvent withType(String type){
        this.type = type;
        return this;
    }

    public String getType() {
        return type;
    }
}
