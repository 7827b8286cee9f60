/*
 * Extends ScrollView to report the scroll position to one listener while it is touched and during
 * the fling after release. Each touch event reports getScrollY. On ACTION_UP a message is posted
 * after 20 ms. The handler then keeps reposting every 6 ms while the position changes, reporting
 * each reading, until two readings in a row match.
 */
package com.obmelix.app.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 带监听滚动事件的scrollview
 */
public class HoveringScrollview extends ScrollView {

    public HoveringScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private OnCustomserScrollListener onScrollListener;

    public interface OnCustomserScrollListener{
        void onMyScroll(int scrollY);
    }
    /**
     * 设置滑动接口回调监听
     * @param onScrollListener 滑动监听接口
     */
    public void setOnScrollListener(OnCustomserScrollListener onScrollListener){
        this.onScrollListener=onScrollListener;
    }

    private int lastScrollY;

    private Handler handler=new Handler(){
        public void handleMessage(Message msg){
            int scrollY = getScrollY();
            //此时的距离和记录下的距离不相等，在隔6毫秒给handler发送消息
            if(lastScrollY!=scrollY){
                lastScrollY=scrollY;
                // The loop stops once scrollY equals lastScrollY. The final position is therefore
                // reported twice: once when it changes and once when it settles.
                handler.sendMessageDelayed(handler.obtainMessage(), 3*2);
            }
            if(onScrollListener!=null){
                onScrollListener.onMyScroll(scrollY);
            }
        };
    };

    /**触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev){
        if(onScrollListener!=null){
            lastScrollY = getScrollY();
            onScrollListener.onMyScroll(lastScrollY);
        }
        switch(ev.getAction()){
            case MotionEvent.ACTION_UP:
                handler.sendMessageDelayed(handler.obtainMessage(), 10*2);
                break;
        }
        return super.onTouchEvent(ev);
    }
}
