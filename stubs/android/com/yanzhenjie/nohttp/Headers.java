/* Stand-in for NoHttp's response headers (com.yanzhenjie.nohttp), which no registry serves here. */
package com.yanzhenjie.nohttp;

public class Headers {

    private final int responseCode;

    public Headers(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
