// Small working replacement of iwgang CountdownView's CountdownView: written from the app's
// calls; a TextView that counts down on the main thread, shows the remaining time as HH:mm:ss
// and calls its interval and end listeners.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endTime;//结束时刻（elapsedRealtime）
    private boolean running;
    private OnCountdownEndListener endListener;
    private OnCountdownIntervalListener intervalListener;
    private long interval;
    private long lastIntervalStep;//上次回调时剩余时间所在的interval段

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.elapsedRealtime();
            long remain = Math.max(0, endTime - now);
            updateShow(remain);
            if (remain == 0) {
                running = false;
                if (endListener != null) {
                    endListener.onEnd(CountdownView.this);
                }
                return;
            }
            if (intervalListener != null && intervalStep(remain) != lastIntervalStep) {
                lastIntervalStep = intervalStep(remain);
                intervalListener.onInterval(CountdownView.this, remain);
            }
            // The next tick falls on the next whole second of the remaining time.
            long delay = remain % 1000;
            handler.postDelayed(this, delay == 0 ? 1000 : delay);
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        allShowZero();
    }

    /** Starts counting down millisecond from now; a running countdown is replaced. */
    public void start(long millisecond) {
        stop();
        if (millisecond <= 0) {
            allShowZero();
            return;
        }
        endTime = SystemClock.elapsedRealtime() + millisecond;
        running = true;
        lastIntervalStep = intervalStep(millisecond);
        updateShow(millisecond);
        long delay = millisecond % 1000;
        handler.postDelayed(tick, delay == 0 ? 1000 : delay);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void allShowZero() {
        updateShow(0);
    }

    /** Shows ms as HH:mm:ss (whole seconds, hours not wrapped). */
    public void updateShow(long ms) {
        long second = ms / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", second / 3600, second / 60 % 60, second % 60));
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    /** Calls listener about every interval ms while counting down. */
    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.interval = interval;
        this.intervalListener = listener;
        lastIntervalStep = intervalStep(Math.max(0, endTime - SystemClock.elapsedRealtime()));
    }

    private long intervalStep(long remain) {
        return interval <= 0 ? remain : (remain + interval - 1) / interval;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached view stops ticking but keeps its end time, so it catches up when attached again.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
