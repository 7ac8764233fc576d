/*
 * An article detail with a single field, its HTML content.
 */
package com.tm.huashu18.entity;

public class ArticleDetailEntity {
    String content; // html

    public String getContent() {
        return content;
    }
}
