package com.tm.huashu18.entity;

import java.io.Serializable;

/**
 * A category tab; passed to each tab's page in its arguments.
 */
public class ClassificationEntity implements Serializable {
    /**
     * Serializable so it can go into a Bundle as a page argument.
     */
    String id;
    String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
