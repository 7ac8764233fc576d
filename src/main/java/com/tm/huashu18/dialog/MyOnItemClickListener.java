/*
 * Callback for a tap on a list item, given the item and its position.
 */
package com.tm.huashu18.dialog;

public  interface MyOnItemClickListener<T> {
    void onItemClick(T entiy, int position);
}
