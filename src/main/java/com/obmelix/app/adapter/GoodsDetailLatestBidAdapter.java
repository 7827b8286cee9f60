/*
 * Declares only a private Context field, with no constructor or methods.
 */
package com.obmelix.app.adapter;

import android.content.Context;

public class GoodsDetailLatestBidAdapter {
    private Context context;
}
