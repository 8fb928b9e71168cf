package com.caldenex.moon.bean;

import java.util.List;

/**
 * VIP plans: price, length in days and a remark.
 */
public class VipListResponse {
    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String money;
        public int day_time;
        public String avg;
    }
}
