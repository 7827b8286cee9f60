/*
 * Binds RecommendForYouMoreActivity's layout to the activity. bind finds the title text, refresh
 * layout and recycler by id and casts them into the activity's fields. It makes rl_back call the
 * no-argument onClick through a debouncing listener, and unbind sets the three fields back to
 * null.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendForYouMoreActivity$$ViewBinder<T extends RecommendForYouMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    view = finder.findRequiredView(source, R.id.refresh_for_you_more, "field 'refresh_for_you_more'");
    target.refresh_for_you_more = finder.castView(view, R.id.refresh_for_you_more, "field 'refresh_for_you_more'");
    view = finder.findRequiredView(source, R.id.rec_for_you_more, "field 'rec_for_you_more'");
    target.rec_for_you_more = finder.castView(view, R.id.rec_for_you_more, "field 'rec_for_you_more'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's onClick takes no argument; rl_back is
        // the only view that calls it.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three fields set in bind are cleared, and the rl_back listener stays on its view.
    target.tv_title_txt = null;
    target.refresh_for_you_more = null;
    target.rec_for_you_more = null;
  }
}
