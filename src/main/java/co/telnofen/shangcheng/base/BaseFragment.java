/*
 * Gives each tab page a fixed start: onCreateView inflates the subclass layout without attaching
 * it, binds the annotated views, keeps the host activity as mActivity and only then runs init(),
 * so init() can use both the views and mActivity.
 */
package co.telnofen.shangcheng.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import co.telnofen.shangcheng.util.ToastUtil;

/**
 * Base of the tab pages: inflates getContentLayout(), binds its views, then calls init().
 */
public abstract class BaseFragment extends Fragment {

    protected Context mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayout(), container, false);
        ButterKnife.bind(this, view);
        // Set before init() runs and null until then, so showToast and both startActivity helpers
        // work only once onCreateView has run.
        mActivity = getActivity();
        init();
        return view;
    }

    protected abstract int getContentLayout();

    public abstract void init();

    public void showToast(String msg) {
        ToastUtil.toast(mActivity, msg);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(mActivity, cls).putExtras(bundle));
    }
}
