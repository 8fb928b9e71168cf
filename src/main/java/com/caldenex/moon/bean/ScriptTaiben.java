package com.caldenex.moon.bean;

/**
 * Reply of requestScriptAdd: the script as saved.
 */
public class ScriptTaiben {
    public int status;
    public DataBean data;

    public static class DataBean {
        public int id;
        public String title;
        public String content;
        public int sfolder_id;
    }
}
