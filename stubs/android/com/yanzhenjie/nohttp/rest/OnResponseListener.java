/* Stand-in for NoHttp's response callbacks (com.yanzhenjie.nohttp.rest), which no registry serves here. */
package com.yanzhenjie.nohttp.rest;

public interface OnResponseListener<T> {

    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
