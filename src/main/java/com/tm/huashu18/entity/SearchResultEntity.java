package com.tm.huashu18.entity;

/**
 * A search result; an entity with id 0 is a placeholder row. The open state and labels come from
 * OpenEntity.
 */
public class SearchResultEntity extends OpenEntity {
    /**
     * Gson fills the fields by name; 0 is kept for placeholder rows.
     */
    int id;
    String title;
    String title1;
    String title2;
    String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getContent() {
        return content;
    }
}
