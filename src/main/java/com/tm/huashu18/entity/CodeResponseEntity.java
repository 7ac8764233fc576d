/*
 * Response type that adds a string code to the fields inherited from ResponseEntity.
 */
package com.tm.huashu18.entity;

public class CodeResponseEntity extends ResponseEntity {
    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
