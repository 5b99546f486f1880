/*
 * Carries a type string; withType sets it and returns this for chaining.
 */
package com.lanratec.fiitii.entity.event;

public class WhiteNoiseListEvent {

    private String type;

    public WhiteNoiseListEvent withType(String type){
        this.type = type;
        return this;
    }

    public String getType() {
        return type;
    }
}
