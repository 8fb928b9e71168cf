package com.caldenex.moon.bean;

import java.util.List;

/**
 * A list of scripts (台本) or folders; a folder has sfolder_id 0.
 */
public class DeskClipBean {
    public int status;
    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String title;
        public String content;
        public int sfolder_id;
    }
}
