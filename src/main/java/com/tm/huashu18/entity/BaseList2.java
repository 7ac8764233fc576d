/*
 * Response wrapper whose payload nests the item list one level down, under data.data, with helpers
 * that treat a missing wrapper or list as empty.
 */
package com.tm.huashu18.entity;

import java.util.List;

public class BaseList2<T> extends ResponseEntity {
    public DataBean<T> data;

    public DataBean<T> getData() {
        if (data == null)
            data = new DataBean<T>();
        return data;
    }

    public boolean isEmpty() {
        return data == null || data.getData() == null || data.getData().size() == 0;
    }

    /**
     * Unlike getData(), this does not create the wrapper, so it needs data to be set; callers
     * check isEmpty() or fill the list through getData() first.
     */
    public List<T> getList() {
        return data.getData();
    }

    public static class DataBean<T> {
        public List<T> data;

        public List<T> getData() {
            return data;
        }

        public void setData(List<T> data) {
            this.data = data;
        }
    }
}
