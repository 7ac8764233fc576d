/*
 * A complaint category with a server id and name, plus select, a local flag changed through
 * setSelect.
 */
package com.tm.huashu18.entity;

public class ComplainTypeEntity {
    int id;
    String name;
    boolean select; // 本地选中状态

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
