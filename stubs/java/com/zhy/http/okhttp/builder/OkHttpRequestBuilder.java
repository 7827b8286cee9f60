// Small working replacement of okhttputils 2.x's OkHttpRequestBuilder (shared url/params/headers
// part of the GET and POST builders), written from the app's calls.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Map<String, String> params = new LinkedHashMap<>();
    protected Map<String, String> headers = new LinkedHashMap<>();
    /**
     * No setter is offered here, so id stays 0 and every callback gets 0, whereas okhttputils lets
     * the caller set it with id(int).
     */
    protected int id;

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (T) this;
    }

    public T headers(Map<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return (T) this;
    }

    protected Request.Builder newRequest() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                builder.addHeader(e.getKey(), e.getValue());
            }
        }
        return builder;
    }

    public abstract RequestCall build();
}
