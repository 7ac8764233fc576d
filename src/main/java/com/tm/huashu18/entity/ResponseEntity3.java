/*
 * Response type like CodeResponseEntity, but it holds its code as an int.
 */
package com.tm.huashu18.entity;

public class ResponseEntity3 extends ResponseEntity {
    int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
