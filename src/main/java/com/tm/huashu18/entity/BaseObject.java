package com.tm.huashu18.entity;

/**
 * A response with one object under data. The login replies also carry type, token, ry_token and
 * is_first next to data.
 */
public class BaseObject<T> extends ResponseEntity {
    /**
     * The shape of data, e.g. BaseObject<String> for the upload reply.
     */
    T data;
    int type;
    String token;
    String ry_token;
    /**
     * Replies without these fields leave them 0 or null.
     */
    int is_first;

    public T getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public String getToken() {
        return token;
    }

    public String getRy_token() {
        return ry_token;
    }

    public int getIs_first() {
        return is_first;
    }
}
