package com.caldenex.moon.utils;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts JSON to the backend and hands the whole JSON reply to the callback, on the main thread.
 */
public class OkHttpUtils {
    public static final OkHttpUtils instance = new OkHttpUtils();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OkHttpUtils getInstance() {
        return instance;
    }

    /** onError gets network and HTTP failures and replies that are not a JSON object. */
    public void postJson(String url, String json, HttpCallBack callBack) {
        post(url, RequestBody.create(json, JSON), callBack);
    }

    /** Posts any body (e.g. a file's bytes), answering as postJson does. */
    public void post(String url, RequestBody body, HttpCallBack callBack) {
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callBack.onError(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    main.post(() -> callBack.onError("HTTP " + response.code() + " " + body));
                    return;
                }
                try {
                    JSONObject data = new JSONObject(body);
                    main.post(() -> callBack.onSuccess(data));
                } catch (JSONException e) {
                    main.post(() -> callBack.onError(e.toString()));
                }
            }
        });
    }

    public interface HttpCallBack {
        void onSuccess(JSONObject data);

        void onError(String meg);
    }
}
