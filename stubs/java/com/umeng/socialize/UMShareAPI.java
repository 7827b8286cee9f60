// Stand-in for the Umeng social SDK's UMShareAPI (sharing/sign-in services are not rebuilt): no
// third-party app is installed here, so sign-in always ends in onError and there is never an
// authorization to revoke.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, notInstalled(platform));
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> none = Collections.emptyMap();
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, none);
            }
        });
    }

    /**
     * The result is ignored here, while the Umeng SDK needs it passed on to finish sign-in or
     * sharing with the platform's app.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static Exception notInstalled(SHARE_MEDIA platform) {
        return new IllegalStateException("The " + platform + " app is not installed");
    }
}
