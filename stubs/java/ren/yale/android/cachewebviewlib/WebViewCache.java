// Small working replacement of CacheWebView's WebViewCache: written from the app's calls; only
// the cache strategies that CacheWebView.setCacheStrategy takes.
package ren.yale.android.cachewebviewlib;

public class WebViewCache {

    public enum CacheStrategy {
        NORMAL,//WebView的默认缓存
        NO_CACHE//不用缓存
    }
}
