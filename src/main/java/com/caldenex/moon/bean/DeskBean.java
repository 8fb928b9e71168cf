package com.caldenex.moon.bean;

/**
 * One script, as requestIndexList answers when an id is given.
 */
public class DeskBean {
    public int status;
    public DataBean data;

    public static class DataBean {
        public String title;
        public String content;
    }
}
