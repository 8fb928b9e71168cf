package com.rain.crow.bean;

/**
 * Stand-in for the PhotoPicker library's (not served) picked item: the file's path, and the path
 * of its compressed copy when compression is on. The app's picker has no camera or crop step, so
 * those paths stay null.
 */
public class MediaData {
    private final String originalPath;
    private final String compressionPath;

    public MediaData(String originalPath, String compressionPath) {
        this.originalPath = originalPath;
        this.compressionPath = compressionPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressionPath() {
        return compressionPath;
    }

    public String getCameraImagePath() {
        return null;
    }

    public String getClipImagePath() {
        return null;
    }
}
