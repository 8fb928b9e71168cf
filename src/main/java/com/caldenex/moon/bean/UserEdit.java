package com.caldenex.moon.bean;

/**
 * Reply of the calls that only report success: status 1 means done.
 */
public class UserEdit {
    public int status;
}
