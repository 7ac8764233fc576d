package com.tm.huashu18.entity;

/**
 * A BaseObject with an int code; 501 means the login is in use on another session.
 */
public class BaseObject2<T> extends BaseObject<T> {
    /**
     * Separate from status: isOk still checks status only.
     */
    int code;

    public int getCode() {
        return code;
    }
}
