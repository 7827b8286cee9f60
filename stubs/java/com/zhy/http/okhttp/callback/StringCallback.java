// Small working replacement of okhttputils 2.x's StringCallback: receives the body as a String
// (or the error) on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
