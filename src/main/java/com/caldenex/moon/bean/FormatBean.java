package com.caldenex.moon.bean;

/**
 * A target format on the conversion screen; check marks the chosen one.
 */
public class FormatBean {
    private String name;
    private boolean check;

    public FormatBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
