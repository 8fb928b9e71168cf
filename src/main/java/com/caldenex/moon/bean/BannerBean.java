package com.caldenex.moon.bean;

import java.util.List;

/**
 * Home banner: banner_invite 1 adds the invite slide; data holds image URLs.
 */
public class BannerBean {
    public DataBean data;

    public static class DataBean {
        public int banner_invite;
        public List<ItemBean> data;
    }

    public static class ItemBean {
        public String content;
    }
}
