package com.caldenex.moon.bean;

/**
 * The signed-in user. member_time is the membership end in unix seconds, null when unpaid.
 */
public class UserDetailBean {
    public int status;
    public DataBean data;

    public static class DataBean {
        public int id;
        public String name;
        public String avatar;
        public String invite_code;
        public String member_time;
        public int login_num;
        public String is_tourist;
        public Integer member_type;
    }
}
