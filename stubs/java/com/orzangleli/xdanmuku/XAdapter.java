// Small working replacement of XDanmuku's XAdapter: written from the app's calls; builds the
// views that DanmuContainerView moves across.
package com.orzangleli.xdanmuku;

import android.view.View;

public abstract class XAdapter<M extends Model> {

    /** Every type that getType of the danmu items can return. */
    public abstract int[] getViewTypeArray();

    /** Height in px of one danmu line. */
    public abstract int getSingleLineHeight();

    /** The view of danmu; convertView is null or a view built earlier for the same type. */
    public abstract View getView(M danmu, View convertView);
}
