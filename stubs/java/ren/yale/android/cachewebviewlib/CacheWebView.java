// Small working replacement of CacheWebView's CacheWebView: written from the app's calls; a plain
// WebView whose cache strategy and clearing go to the WebView's own cache.
package ren.yale.android.cachewebviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class CacheWebView extends WebView {

    public CacheWebView(Context context) {
        this(context, null);
    }

    public CacheWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCacheStrategy(WebViewCache.CacheStrategy strategy) {
        getSettings().setCacheMode(strategy == WebViewCache.CacheStrategy.NO_CACHE
                ? WebSettings.LOAD_NO_CACHE : WebSettings.LOAD_DEFAULT);
    }

    /** Clears the WebView's cache, disk files included. */
    public void clearCache() {
        clearCache(true);
    }
}
