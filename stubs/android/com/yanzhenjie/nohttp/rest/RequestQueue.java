/*
 * Stand-in for NoHttp's request queue (com.yanzhenjie.nohttp.rest), which no registry serves here:
 * requests run on worker threads, the callbacks come back on the main thread.
 */
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {

    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "NoHttp");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler main = new Handler(Looper.getMainLooper());

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        listener.onStart(what);
        WORKERS.execute(() -> {
            Response<T> response;
            try {
                response = request.perform();
            } catch (IOException e) {
                // A failed request reaches onFailed with a null result and a code of 0 but no
                // exception, whereas NoHttp's Response also carries the exception through
                // getException().
                final Response<T> failed = new Response<>(null, new Headers(0));
                main.post(() -> {
                    listener.onFailed(what, failed);
                    listener.onFinish(what);
                });
                return;
            }
            final Response<T> succeeded = response;
            main.post(() -> {
                listener.onSucceed(what, succeeded);
                listener.onFinish(what);
            });
        });
    }
}
