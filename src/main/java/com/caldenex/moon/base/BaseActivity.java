package com.caldenex.moon.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.caldenex.moon.R;
import com.caldenex.moon.bean.UserDetailBean;
import com.caldenex.moon.constant.ApiConfig;
import com.caldenex.moon.utils.Logger;
import com.caldenex.moon.utils.OkHttpUtils;
import com.caldenex.moon.utils.SaveUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's screens: onCreate sets layoutId() as the content, then calls initData,
 * initView and start, in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public final String TAG = getClass().getSimpleName();
    private boolean member;
    private ProgressDialog loading;

    public abstract int layoutId();

    public abstract void initData();

    public abstract void initView();

    public abstract void start();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        initData();
        initView();
        start();
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    /**
     * Asks the backend for the user and sets isMember() by the same rule as the home page:
     * member_type 1 is an ordinary user. A reply without data changes nothing.
     */
    public void requestMember() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", SaveUtil.INSTANCE.getToken());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        OkHttpUtils.getInstance().postJson(ApiConfig.INSTANCE.getRequestUser(), json.toString(), new OkHttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(JSONObject data) {
                UserDetailBean bean = new Gson().fromJson(data.toString(), UserDetailBean.class);
                if (bean.data == null) return;
                setMember(bean.data.member_type == null || bean.data.member_type != 1);
            }

            @Override
            public void onError(String meg) {
                Logger.INSTANCE.d(TAG, "requestMember meg:" + meg);
            }
        });
    }

    /** Dims (alpha below 1) or restores this screen's window, behind a popup. */
    public void bgAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /** Sets the toolbar title, where the layout has one. */
    public void setTop(String title) {
        TextView tv = findViewById(R.id.toolbar_title);
        if (tv != null) tv.setText(title);
    }

    public void showToastSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastFailure(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String msg) {
        runOnUiThread(() -> {
            if (loading == null) loading = new ProgressDialog(this);
            loading.setMessage(msg);
            loading.show();
        });
    }

    /** Safe from any thread. */
    public void hideLoading() {
        runOnUiThread(() -> {
            if (loading != null && loading.isShowing()) loading.dismiss();
        });
    }
}
