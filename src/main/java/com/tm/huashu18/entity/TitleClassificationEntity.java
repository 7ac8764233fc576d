/*
 * A category record with an id, a name and a son list of sub-items, each with its own id and name.
 * Only getters are declared, so an unset son stays null.
 */
package com.tm.huashu18.entity;

import java.util.List;

/**
 * A title category with its sub-items.
 */
public class TitleClassificationEntity {
    int id;
    String name;
    List<SonBean> son;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SonBean> getSon() {
        return son;
    }

    public static class SonBean {
        int id;
        String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
