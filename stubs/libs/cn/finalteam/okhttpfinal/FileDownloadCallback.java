package cn.finalteam.okhttpfinal;

/**
 * Stand-in for okhttpfinal's FileDownloadCallback (the library is not served): the download's
 * steps, each a no-op for the caller to override.
 */
public class FileDownloadCallback {
    public void onStart() {
    }

    public void onProgress(int progress, long networkSpeed) {
    }

    public void onDone() {
    }

    public void onFailure() {
    }
}
