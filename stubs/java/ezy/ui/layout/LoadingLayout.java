// Small working replacement of ezy LoadingLayout's LoadingLayout,
// written from the app's calls (own code).
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose child from XML is the content; it shows either that content, the empty
 * view or the error view (layouts given by setEmpty / setError, inflated when first shown).
 */
public class LoadingLayout extends FrameLayout {

    private View mContent;
    private View mEmpty;
    private View mError;
    private int mEmptyLayoutId;
    private int mErrorLayoutId;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
    }

    public LoadingLayout setEmpty(int layoutId) {
        if (mEmptyLayoutId != layoutId) {
            removeView(mEmpty);
            mEmpty = null;
            mEmptyLayoutId = layoutId;
        }
        return this;
    }

    public LoadingLayout setError(int layoutId) {
        if (mErrorLayoutId != layoutId) {
            removeView(mError);
            mError = null;
            mErrorLayoutId = layoutId;
        }
        return this;
    }

    public void showContent() {
        show(mContent);
    }

    public void showEmpty() {
        if (mEmpty == null && mEmptyLayoutId != 0) {
            mEmpty = inflateChild(mEmptyLayoutId);
        }
        show(mEmpty);
    }

    public void showError() {
        if (mError == null && mErrorLayoutId != 0) {
            mError = inflateChild(mErrorLayoutId);
        }
        show(mError);
    }

    private View inflateChild(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    /** Makes the given child the only visible one. */
    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }
}
