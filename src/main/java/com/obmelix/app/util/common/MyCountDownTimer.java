/*
 * Counts down with Android's CountDownTimer and, on each tick, writes the time left as HH:MM:SS
 * into either a TextView or a RollingTextView, picked by code. Each constructor stores one view
 * and sets code to match, and onFinish runs the optional Finish callback set through setFinish.
 */
package com.obmelix.app.util.common;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.yy.mobile.rollingtextview.RollingTextView;

public class MyCountDownTimer extends CountDownTimer {
    //    自定义倒计时结束时的方法
    public interface Finish {
        void finish();
    }

    /**
     * Changing code with setCode switches the view onTick writes to, so it must point at the view
     * the constructor received, or onTick throws NullPointerException.
     */
    private int code;
    private TextView textView;
    private RollingTextView rollingTextView;
    private Finish finish;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;

    }

    public MyCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    public MyCountDownTimer(RollingTextView rollingTextView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.rollingTextView = rollingTextView;
        this.code = 1;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // code 1 uses rollingTextView and any other value uses textView. The RollingTextView
        // constructor sets code 1; the TextView one leaves the default 0.
        if (code == 1) {
            rollingTextView.setText(getHours(millisUntilFinished));

        } else {
            textView.setText(getHours(millisUntilFinished));
        }
    }

    @Override
    public void onFinish() {
        // setFinish must be called before the countdown ends for the callback to run.
        if (finish != null) {
            finish.finish();
        }
    }

    /**
     * 根据毫秒计算成时分秒
     */
    public static String getHours(long time) {
        // 获取秒
        long second = time / 1000;
        // Example: 3,725,000 ms is 3725 s, giving hour 1, minute 2, sec 5 and "01:02:05". Leftover
        // milliseconds are dropped, so 999 ms shows 00:00:00, and 100 hours or more shows three
        // hour digits.
        long hour = second / 60 / 60;//小时
        long minute = (second - (hour * 60 * 60)) / 60;//分钟
        long sec = second - (hour * 60 * 60) - minute * 60;
            /*为了格式更好看，小时为个位数时显示01,02,03...*/
        String hourText;
        if (hour < 10) {
            hourText = "0" + hour;
        } else {
            hourText = "" + hour;
        }
        String minuteText;
        if (minute < 10) {
            minuteText = "0" + minute;
        } else {
            minuteText = "" + minute;
        }
        String secondText;
        if (sec < 10) {
            secondText = "0" + sec;
        } else {
            secondText = "" + sec;
        }
        return hourText + ":" + minuteText + ":" + secondText + "";
    }

    public void setFinish(Finish finish) {
        this.finish = finish;
    }
}
