// Small working replacement of SmartRefreshLayout 1.x's RefreshLayout,
// written from the app's calls (own code).
package com.scwang.smartrefresh.layout.api;

/**
 * The layout handed to the refresh / load-more listeners; SmartRefreshLayout is the one
 * implementation.
 */
public interface RefreshLayout {

    /** Ends a running refresh and hides the header. */
    RefreshLayout finishRefresh();

    /** Ends a running refresh; success only says how the request went. */
    RefreshLayout finishRefresh(boolean success);

    /** Ends a running load-more and hides the footer. */
    RefreshLayout finishLoadMore();

    /** Ends a running load-more; success only says how the request went. */
    RefreshLayout finishLoadMore(boolean success);
}
