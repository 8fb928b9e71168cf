package com.yhao.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the yhao FloatWindow library (not served): views floating over every app, through
 * the WindowManager (the overlay permission is needed), kept by tag. show() puts the window on the
 * screen and hide() takes it off; destroy(tag) also forgets it. The windows always float over other
 * apps, which is what setDesktopShow(true) asks for.
 */
public class FloatWindow {
    private static final Map<String, IFloatWindow> windows = new HashMap<>();

    public static Builder with(Context context) {
        return new Builder(context.getApplicationContext());
    }

    /** The window built under this tag, or null. */
    public static IFloatWindow get(String tag) {
        return windows.get(tag);
    }

    public static void destroy(String tag) {
        IFloatWindow window = windows.remove(tag);
        if (window != null) window.hide();
    }

    public static class Builder {
        private final Context context;
        private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        private View view;
        private String tag;

        Builder(Context context) {
            this.context = context;
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.START | Gravity.TOP;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidth(int width) {
            params.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            params.height = height;
            return this;
        }

        /** x as a share of the screen's width (screenType 0) or height (1). */
        public Builder setX(int screenType, float ratio) {
            params.x = (int) (ratio * screenSize(screenType));
            return this;
        }

        /** y as a share of the screen's width (screenType 0) or height (1). */
        public Builder setY(int screenType, float ratio) {
            params.y = (int) (ratio * screenSize(screenType));
            return this;
        }

        private int screenSize(int screenType) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return screenType == 0 ? metrics.widthPixels : metrics.heightPixels;
        }

        public Builder setDesktopShow(boolean desktopShow) {
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Throws IllegalArgumentException if a window of this tag exists. */
        public void build() {
            if (windows.containsKey(tag)) {
                throw new IllegalArgumentException("a FloatWindow of tag " + tag + " exists; destroy it first");
            }
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windows.put(tag, new IFloatWindow() {
                private boolean shown;

                @Override
                public void show() {
                    if (!shown) manager.addView(view, params);
                    shown = true;
                }

                @Override
                public void hide() {
                    if (shown) manager.removeView(view);
                    shown = false;
                }
            });
        }
    }
}
