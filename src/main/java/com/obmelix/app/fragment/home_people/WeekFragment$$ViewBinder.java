/*
 * Binds the three views of WeekFragment's layout into its fields and clears them again. bind looks
 * up each id in the source through the finder, which requires the view to be present, then casts
 * it to the field's type. unbind nulls the same three fields, so the fragment holds no views after
 * its layout goes away.
 */
package com.obmelix.app.fragment.home_people;

import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;

public class WeekFragment$$ViewBinder<T extends com.obmelix.app.fragment.home_people.WeekFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.refresh_new_people, "field 'refresh_new_people'");
        target.refresh_new_people = finder.castView(view, R.id.refresh_new_people, "field 'refresh_new_people'");
        view = finder.findRequiredView(source, R.id.rec_new_people, "field 'rec_new_people'");
        target.rec_new_people = finder.castView(view, R.id.rec_new_people, "field 'rec_new_people'");
    }

    @Override
    public void unbind(T target) {
        target.loadingLayout = null;
        target.refresh_new_people = null;
        target.rec_new_people = null;
    }
}
