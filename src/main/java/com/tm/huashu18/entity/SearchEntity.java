/*
 * Type with no fields or methods, so its instances carry no search data.
 */
package com.tm.huashu18.entity;

public class SearchEntity { //搜索结果

}
