// Small working replacement of XDanmuku's DanmuContainerView: written from the app's calls; adds
// each danmu's view in a free line and moves it from the right edge to the left, then removes it
// and keeps it for the next danmu of the same type.
package com.orzangleli.xdanmuku;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DanmuContainerView extends FrameLayout {

    private XAdapter adapter;
    private int speed = 4;//每帧(16ms)移动的像素
    private int gravity = 7;//位标志：1 上三分之一，2 中间，4 下三分之一
    private int lineHeight;
    private final SparseArray<View> lastInLine = new SparseArray<>();
    private final SparseArray<ArrayList<View>> recycled = new SparseArray<>();

    public DanmuContainerView(Context context) {
        this(context, null);
    }

    public DanmuContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(XAdapter adapter) {
        this.adapter = adapter;
        lineHeight = 0;
        recycled.clear();
        for (int type : adapter.getViewTypeArray()) {
            recycled.put(type, new ArrayList<View>());
        }
    }

    public void setSpeed(int speed) {
        this.speed = Math.max(1, speed);
    }

    /** Which thirds of the height hold danmu lines: 1 top, 2 middle, 4 bottom, added up (7 = all). */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @SuppressWarnings("unchecked")
    public void addDanmu(final Model danmu) {
        if (adapter == null) return;
        if (lineHeight <= 0) {
            lineHeight = Math.max(1, adapter.getSingleLineHeight());
        }
        final ArrayList<View> pool = recycled.get(danmu.getType());
        View convertView = pool == null || pool.isEmpty() ? null : pool.remove(pool.size() - 1);
        final View view = adapter.getView(danmu, convertView);
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int line = pickLine(width);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = line * lineHeight;
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int viewWidth = view.getMeasuredWidth();
        view.setTranslationX(width);
        addView(view, lp);
        lastInLine.put(line, view);
        view.animate().translationX(-viewWidth)
                .setDuration((width + viewWidth) * 16L / speed)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(view);
                        if (pool != null) pool.add(view);
                    }
                });
    }

    /** The first allowed line whose last danmu has fully come in, else the one closest to it. */
    private int pickLine(int width) {
        int lines = Math.max(1, getHeight() / lineHeight);
        int best = -1, bestRight = Integer.MAX_VALUE;
        for (int i = 0; i < lines; i++) {
            if ((gravity & (1 << (i * 3 / lines))) == 0) continue;
            View last = lastInLine.get(i);
            int right = last == null || last.getParent() != this ? Integer.MIN_VALUE
                    : (int) last.getTranslationX() + last.getMeasuredWidth();
            if (right < width) return i;
            if (right < bestRight) {
                best = i;
                bestRight = right;
            }
        }
        return best < 0 ? 0 : best;
    }
}
