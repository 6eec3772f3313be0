/*
 * Beyond the fixed start order, init() runs only after setContentView and ButterKnife.bind, so
 * subclasses can touch their views and mBundle there. request() hands the what code, request and
 * listener to the screen's NoHttp queue unchanged.
 */
package co.telnofen.shangcheng.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import co.telnofen.shangcheng.util.ToastUtil;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

/**
 * Base of every screen: keeps the intent's extras in mBundle, shows getLayout(), binds its views,
 * then calls init(). Requests go through one queue per screen.
 */
public abstract class BasesActivity extends FragmentActivity {

    protected Bundle mBundle;
    /**
     * Built together with the activity object, so request() can already be used from init().
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Never null after this line: with no extras it is an empty Bundle, so subclasses can call
        // getString on it and get null or their own default.
        mBundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        setContentView(getLayout());
        ButterKnife.bind(this);
        init();
    }

    public abstract int getLayout();

    public abstract void init();

    public <T> void request(int what, Request<T> request, OnResponseListener<T> listener) {
        mQueue.add(what, request, listener);
    }

    public void showToast(String msg) {
        ToastUtil.toast(this, msg);
    }

    public Context getContext() {
        return this;
    }
}
