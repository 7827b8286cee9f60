/*
 * Connects MeFragment's layout to its fields and its click handler. bind looks up each id in
 * source through finder, stores ten of the views in the fragment's fields, and puts a click
 * listener on twenty-one views that all forward to the single target.onClick. Every lookup uses
 * findRequiredView, so a layout lacking any listed id makes bind throw, and the quoted description
 * names the failing field or method in that error. unbind later clears the ten fields, so they
 * hold views only between the two calls.
 */
package com.obmelix.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

/**
 * T is bounded by MeFragment so each assignment below can write the fragment's fields directly,
 * which requires those fields to be non-private and reachable from this package.
 */
public class MeFragment$$ViewBinder<T extends com.obmelix.app.fragment.MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each lookup overwrites it before the following cast or
    // listener uses it, so the order of each find-then-use pair matters.
    View view;
    // findRequiredView throws when rl_me_top_bg is absent from source, quoting this text to say
    // which binding failed; castView then casts the result to the field's declared type,
    // RelativeLayout here, and throws with the same kind of message on a mismatch.
    view = finder.findRequiredView(source, R.id.rl_me_top_bg, "field 'rl_me_top_bg'");
    target.rl_me_top_bg = finder.castView(view, R.id.rl_me_top_bg, "field 'rl_me_top_bg'");
    // iv_avatar is both a field and a click target, so its description mentions both and the
    // listener below is set on the same view that was just cast.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClick'");
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    // DebouncingOnClickListener drops clicks that come in quick succession before calling doClick,
    // so a double tap forwards one click rather than two; doClick receives the clicked view, whose
    // id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar_level, "field 'iv_avatar_level'");
    target.iv_avatar_level = finder.castView(view, R.id.iv_avatar_level, "field 'iv_avatar_level'");
    view = finder.findRequiredView(source, R.id.tv_personal_phone, "field 'tv_personal_phone'");
    target.tv_personal_phone = finder.castView(view, R.id.tv_personal_phone, "field 'tv_personal_phone'");
    view = finder.findRequiredView(source, R.id.tv_me_id, "field 'tv_me_id'");
    target.tv_me_id = finder.castView(view, R.id.tv_me_id, "field 'tv_me_id'");
    view = finder.findRequiredView(source, R.id.tv_take_coin, "field 'tv_take_coin'");
    target.tv_take_coin = finder.castView(view, R.id.tv_take_coin, "field 'tv_take_coin'");
    view = finder.findRequiredView(source, R.id.tv_give_coin, "field 'tv_give_coin'");
    target.tv_give_coin = finder.castView(view, R.id.tv_give_coin, "field 'tv_give_coin'");
    view = finder.findRequiredView(source, R.id.tv_shopping_coin, "field 'tv_shopping_coin'");
    target.tv_shopping_coin = finder.castView(view, R.id.tv_shopping_coin, "field 'tv_shopping_coin'");
    view = finder.findRequiredView(source, R.id.iv_game, "field 'iv_game'");
    target.iv_game = finder.castView(view, R.id.iv_game, "field 'iv_game'");
    view = finder.findRequiredView(source, R.id.tv_vip_name, "field 'tv_vip_name'");
    target.tv_vip_name = finder.castView(view, R.id.tv_vip_name, "field 'tv_vip_name'");
    // From here on the ids are click targets only: no field keeps them, so each view is used just
    // for setOnClickListener and is then replaced by the next lookup.
    view = finder.findRequiredView(source, R.id.ll_me_top_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_set, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shitu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_collection, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_comment_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_complaint_proposal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_me_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_auction_coin and ll_give_coin get separate listeners, yet onClick sends both to the same
    // screen.
    view = finder.findRequiredView(source, R.id.ll_auction_coin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_give_coin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_coin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_auction, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_my_auctioning and the five ids after it reach onClick, which maps them to indexes 0 to 5
    // of the same auction screen.
    view = finder.findRequiredView(source, R.id.ll_my_auctioning, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_auctioned, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_cjg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_voucher, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_share_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_sign_for, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_me_activity is bound like every other target, even though onClick only shows a short
    // toast for it.
    view = finder.findRequiredView(source, R.id.ll_me_activity, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_me_zs, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rl_me_top_bg = null;
    target.iv_avatar = null;
    target.iv_avatar_level = null;
    target.tv_personal_phone = null;
    target.tv_me_id = null;
    target.tv_take_coin = null;
    target.tv_give_coin = null;
    target.tv_shopping_coin = null;
    target.iv_game = null;
    target.tv_vip_name = null;
  }
}
