// Small working replacement of SmartRefreshLayout 1.x's OnRefreshLoadMoreListener,
// written from the app's calls (own code).
package com.scwang.smartrefresh.layout.listener;

/**
 * Both listeners in one.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
