// Small working replacement of okhttputils 2.x's RequestCall: runs the built request on the
// shared OkHttpClient and delivers the result to the callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    /**
     * Unlike okhttputils, no onBefore, onAfter or progress callbacks run and nothing is parsed off
     * the main thread; only onResponse or onError arrives, on the main thread.
     */
    public void execute(final StringCallback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        Call call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call c, final IOException e) {
                fail(utils, callback, c, e);
            }

            @Override
            public void onResponse(final Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(utils, callback, c, new IOException("request failed, response code: " + response.code()));
                        return;
                    }
                    final String body = response.body() != null ? response.body().string() : "";
                    utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.onResponse(body, id);
                        }
                    });
                } catch (IOException e) {
                    fail(utils, callback, c, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void fail(OkHttpUtils utils, final StringCallback callback, final Call c, final Exception e) {
        utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onError(c, e, id);
            }
        });
    }
}
