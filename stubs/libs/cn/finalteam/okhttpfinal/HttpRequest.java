package cn.finalteam.okhttpfinal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Stand-in for okhttpfinal's HttpRequest (the library is not served): download fetches the URL
 * into the target file on the calling thread, reporting percent and bytes per second.
 */
public class HttpRequest {

    public static void download(String url, File target, FileDownloadCallback callback) {
        callback.onStart();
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
                    long millis = Math.max(1, System.currentTimeMillis() - begin);
                    callback.onProgress(total > 0 ? (int) (done * 100 / total) : 0, done * 1000 / millis);
                }
            }
            callback.onDone();
        } catch (Exception e) {
            callback.onFailure();
        }
    }
}
