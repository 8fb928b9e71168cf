package com.caldenex.moon.bean;

/**
 * A row of a grid or list: an icon (drawable res id, 0 for none) and its text.
 */
public class PublicBean {
    public int id;
    public String content;

    public PublicBean(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public PublicBean(String content) {
        this(0, content);
    }
}
