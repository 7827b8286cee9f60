/*
 * Connects SetActivity's layout to the activity. bind looks up seven views by id inside source and
 * stores each one, cast to its field's type, on the target. It then puts a click listener on eight
 * rows and buttons, and each listener hands the click to the target's single onClick, which tells
 * them apart by view id. unbind clears the seven view fields again, so the activity stops holding
 * those views; the click listeners stay attached.
 */
package com.obmelix.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class SetActivity$$ViewBinder<T extends com.obmelix.app.activity.SetActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is not found in
        // source, so a layout missing any of these ids stops binding at that point instead of
        // leaving a field null.
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'title_toolbar'");
        // castView casts to the declared type of title_toolbar; if the layout has another view
        // type under this id, the failure names this field.
        target.title_toolbar = finder.castView(view, R.id.title_toolbar, "field 'title_toolbar'");
        view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
        target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
        view = finder.findRequiredView(source, R.id.iv_set_avatar, "field 'iv_set_avatar'");
        target.iv_set_avatar = finder.castView(view, R.id.iv_set_avatar, "field 'iv_set_avatar'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
        target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
        view = finder.findRequiredView(source, R.id.tv_id, "field 'tv_id'");
        target.tv_id = finder.castView(view, R.id.tv_id, "field 'tv_id'");
        view = finder.findRequiredView(source, R.id.tv_cache, "field 'tv_cache'");
        target.tv_cache = finder.castView(view, R.id.tv_cache, "field 'tv_cache'");
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
        target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
        // Each listener is a DebouncingOnClickListener, which ignores further clicks until the
        // current one has been dispatched, so a fast double tap does not run onClick twice. The
        // view variable is reused because only the listener needs to keep the view.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                // p0 is the clicked view; passing it on lets onClick switch on its id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_set_personal, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_novice_guide, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_problem, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_service_agreement, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_about, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // btn_logout is wired the same way, and debouncing keeps a quick double tap from starting
        // the logout twice.
        view = finder.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the seven view fields are set to null. The eight click listeners set in bind stay on
     * their views and still refer to target.
     */
    @Override public void unbind(T target) {
        target.title_toolbar = null;
        target.tv_title_txt = null;
        target.iv_set_avatar = null;
        target.tv_user_name = null;
        target.tv_id = null;
        target.tv_cache = null;
        target.tv_version = null;
    }
}
