package com.yhao.floatwindow;

/** Stand-in for the yhao FloatWindow library (not served): one floating window, see FloatWindow. */
public interface IFloatWindow {
    void show();

    void hide();
}
