/*
 * Row type that greenDAO persists for one search, one column per field. The constructors either
 * fill every column or leave id null and time 0.
 */
package com.tm.huashu18.dao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A search history row kept by SearchHistoryDao, per user_id and type; time orders the list.
 */
@Entity
public class SearchHistoryEntity {
    /**
     * Null until the row is inserted, when the database assigns the key.
     */
    @Id
    private Long id;
    private String user_id;
    private String type;
    private String text;
    /**
     * A primitive long, so it is 0, not null, when the empty constructor is used.
     */
    private long time;

    public SearchHistoryEntity(Long id, String user_id, String type, String text, long time) {
        this.id = id;
        this.user_id = user_id;
        this.type = type;
        this.text = text;
        this.time = time;
    }

    public SearchHistoryEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
