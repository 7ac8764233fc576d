package com.tm.huashu18.entity;

/**
 * Config type 1: tips is the app name, size the app colour. Type 2: tips is the search hint, size
 * the search colour. Colours are hex without '#'.
 */
public class ConfigEntity {
    String tips;
    /**
     * Holds a colour, not a size; "ff0000" needs a '#' prefix before it can be parsed.
     */
    String size;

    public String getTips() {
        return tips;
    }

    public String getSize() {
        return size;
    }
}
