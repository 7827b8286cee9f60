/*
 * Three helpers load an image URL into an ImageView with Glide and differ only in the placeholder
 * shown until the image arrives: default_detail, default_pic or default_avatar.
 */
package com.obmelix.app.util.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obmelix.app.R;

public class GlideImgLoader{
    public static void showLong(Context context,ImageView imageView,String imgUrl) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.default_detail);
        // Glide.with ties the load to the context's lifecycle, and into cancels any earlier load
        // on the same ImageView.
        Glide.with(context).load(imgUrl).apply(options).into(imageView);
    }

    public static void showShort(Context context,ImageView imageView,String imgUrl) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.default_pic);
        Glide.with(context).load(imgUrl).apply(options).into(imageView);
    }

    public static void showHead(Context context, ImageView imageView, String imgUrl) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.default_avatar);
        Glide.with(context).load(imgUrl).apply(options).into(imageView);
    }
}
