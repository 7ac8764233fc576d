/*
 * A category holding a string id, type and name, all read-only.
 */
package com.tm.huashu18.entity;

public class HuaClassificationEntity {
    String id;
    String type;
    String name;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
