/*
 * Holds one keyword string, readable only through its getter.
 */
package com.tm.huashu18.entity;

public class SearchKeyworEntity {
    String keyword;

    public String getKeyword() {
        return keyword;
    }
}
