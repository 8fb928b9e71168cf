package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Stand-in for okhttpfinal's HttpRequest (the library is not served): download fetches the URL
 * into the target file on a worker thread and reports to the callback on the main thread: start,
 * percent and bytes per second, then done or failure.
 */
public class HttpRequest {

    public static void download(String url, File target, FileDownloadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::onStart);
        new Thread(() -> {
            try {
                URLConnection connection = new URL(url).openConnection();
                long total = connection.getContentLengthLong();
                long begin = System.currentTimeMillis();
                long done = 0;
                File parent = target.getParentFile();
                if (parent != null) parent.mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        long speed = done * 1000 / Math.max(1, System.currentTimeMillis() - begin);
                        main.post(() -> callback.onProgress(percent, speed));
                    }
                }
                main.post(callback::onDone);
            } catch (Exception e) {
                main.post(callback::onFailure);
            }
        }).start();
    }
}
