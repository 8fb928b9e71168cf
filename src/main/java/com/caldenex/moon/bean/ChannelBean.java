package com.caldenex.moon.bean;

import java.util.List;

/**
 * Channel settings: status 1 turns on the login-count check, with statusNum as the limit.
 */
public class ChannelBean {
    public List<DataBean> data;

    public static class DataBean {
        public int status;
        public int statusNum;
    }
}
