// Small working replacement of hongyang FlowLayout's TagAdapter: written from the app's calls;
// holds the tag items and builds each tag's view for a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> datas;
    TagFlowLayout owner;//显示本adapter的TagFlowLayout

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the layout showing this adapter from the current list. */
    public void notifyDataChanged() {
        if (owner != null) {
            owner.rebuild();
        }
    }

    View makeView(FlowLayout parent, int position) {
        return getView(parent, position, getItem(position));
    }
}
