package com.tm.huashu18.entity;

/**
 * The feint count reply: data is the count, used only when is_show is not 0.
 */
public class ResponseEntity2 extends ResponseEntity {
    /**
     * Gson fills these by name, so they must match the reply's JSON keys.
     */
    int code;
    int is_show;
    int data;

    public int getCode() {
        return code;
    }

    public int getIs_show() {
        return is_show;
    }

    public int getData() {
        return data;
    }
}
