package com.tm.huashu18.entity;

import java.util.List;

/**
 * A response whose list sits directly under data.
 */
public class BaseList<T> extends ResponseEntity {
    List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    /**
     * True when data is missing or has no items.
     */
    public boolean isEmpty() {
        // An absent list and an empty one are treated the same way.
        return data == null || data.size() == 0;
    }
}
