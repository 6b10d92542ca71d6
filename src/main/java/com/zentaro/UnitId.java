package com.zentaro;

/**
 * An ad unit: the location name that the game passes, and the ad network's unit id.
 */
public class UnitId {

    private final String name;
    private final String id;

    public UnitId(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
