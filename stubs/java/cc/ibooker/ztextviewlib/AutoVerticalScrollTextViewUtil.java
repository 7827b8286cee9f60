// Small working replacement of ZTextView's AutoVerticalScrollTextViewUtil: written from the
// app's calls; shows a list of texts one after another in an AutoVerticalScrollTextView.
package cc.ibooker.ztextviewlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class AutoVerticalScrollTextViewUtil {

    private final AutoVerticalScrollTextView textView;
    private final ArrayList<CharSequence> texts;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration = 3000;//每条显示的时长(ms)
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % texts.size();
            textView.setText(texts.get(index));
            handler.postDelayed(this, duration);
        }
    };

    public AutoVerticalScrollTextViewUtil(AutoVerticalScrollTextView textView, ArrayList<CharSequence> texts) {
        this.textView = textView;
        this.texts = texts;
    }

    public AutoVerticalScrollTextViewUtil setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Shows the current text at once, then the next one every duration ms. */
    public void start() {
        stop();
        if (texts == null || texts.isEmpty()) return;
        textView.setCurrentText(texts.get(index));
        handler.postDelayed(next, duration);
    }

    public void stop() {
        handler.removeCallbacks(next);
    }
}
