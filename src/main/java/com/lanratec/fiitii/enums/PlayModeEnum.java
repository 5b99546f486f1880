package com.lanratec.fiitii.enums;

/**
 * How the player moves on: through the list, at random, or repeating one track. value() is the
 * image level of the mode button.
 */
public enum PlayModeEnum {
    LOOP(0),
    SHUFFLE(1),
    SINGLE(2);

    private final int value;

    PlayModeEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
