/*
 * Stand-in for NoHttp's request (com.yanzhenjie.nohttp.rest), which no registry serves here: GET
 * sends the parameters in the query, POST as a form body.
 */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class Request<T> {

    private final String url;
    private final RequestMethod method;
    private final StringBuilder params = new StringBuilder();

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** A null key (a filter that was never set) adds nothing. */
    public Request<T> add(String key, String value) {
        if (key == null) {
            return this;
        }
        try {
            params.append(params.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8"))
                    .append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public Request<T> add(String key, int value) {
        return add(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    Response<T> perform() throws IOException {
        boolean get = method == RequestMethod.GET;
        HttpURLConnection connection = (HttpURLConnection) new URL(get && params.length() > 0 ? url + "?" + params : url).openConnection();
        connection.setRequestMethod(method.name());
        connection.setRequestProperty("Connection", "close");
        if (!get) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(params.toString().getBytes("UTF-8"));
            }
        }
        int code = connection.getResponseCode();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
        }
        // Whatever T is, the result is the response body decoded as UTF-8 text, whereas NoHttp's
        // Request is abstract and leaves turning the body into T to each subclass's parseResponse.
        return new Response<>((T) body.toString("UTF-8"), new Headers(code));
    }
}
