/*
 * Row type that greenDAO maps to a table, one column per field. The all-args constructor fills
 * every column, while the empty one leaves id null.
 */
package com.tm.huashu18.dao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A friend row kept by FriendDao, scoped to user_id.
 */
@Entity
public class FriendEntity {
    /**
     * A null id lets the database assign the key on insert.
     */
    @Id
    private Long id;
    private String user_id;
    private String user_name;

    public FriendEntity(Long id, String user_id, String user_name) {
        this.id = id;
        this.user_id = user_id;
        this.user_name = user_name;
    }

    public FriendEntity() {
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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
