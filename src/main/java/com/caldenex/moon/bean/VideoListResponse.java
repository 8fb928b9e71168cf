/*
 * Gson shape of the video reply: data holds groups, each listing videos by id, title and
 * long_link.
 */
package com.caldenex.moon.bean;

import java.util.List;

/**
 * The user's videos.
 */
public class VideoListResponse {
    public List<DataBean> data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public int id;
            public String title;
            public String long_link;
        }
    }
}
