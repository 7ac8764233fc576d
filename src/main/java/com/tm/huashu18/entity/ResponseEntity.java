package com.tm.huashu18.entity;

/**
 * The backend's reply: {"status":1,"msg":"...","data":...}; status 1 means success.
 */
public class ResponseEntity {
    int status;
    String msg;

    public boolean isOk() {
        // Any other status counts as failure, including a missing one, which stays 0.
        return status == 1;
    }

    public String getMsg() {
        return msg;
    }
}
