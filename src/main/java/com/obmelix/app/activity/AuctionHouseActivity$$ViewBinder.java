/*
 * Binds AuctionHouseActivity's title, header views and auctioneer list by id into target's fields.
 * It routes clicks on the title's right area and on the back area to target.onClick. Each lookup
 * fails with the quoted description if the id is absent from source, and each castView checks the
 * view against the field's declared type. unbind nulls the same nine fields that bind assigned, so
 * the activity no longer keeps those views.
 */
package com.obmelix.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class AuctionHouseActivity$$ViewBinder<T extends com.obmelix.app.activity.AuctionHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    // The description names both the field and onClick because this one view serves as both.
    view = finder.findRequiredView(source, R.id.fl_title_right, "field 'fl_title_right' and method 'onClick'");
    target.fl_title_right = finder.castView(view, R.id.fl_title_right, "field 'fl_title_right'");
    // Debouncing means a quick double tap on the right area starts MessageCenterActivity once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_auction_house_image, "field 'iv_auction_house_image'");
    target.iv_auction_house_image = finder.castView(view, R.id.iv_auction_house_image, "field 'iv_auction_house_image'");
    view = finder.findRequiredView(source, R.id.tv_auction_house_name, "field 'tv_auction_house_name'");
    target.tv_auction_house_name = finder.castView(view, R.id.tv_auction_house_name, "field 'tv_auction_house_name'");
    view = finder.findRequiredView(source, R.id.tv_auction_house_desc, "field 'tv_auction_house_desc'");
    target.tv_auction_house_desc = finder.castView(view, R.id.tv_auction_house_desc, "field 'tv_auction_house_desc'");
    view = finder.findRequiredView(source, R.id.tv_auction_house_address, "field 'tv_auction_house_address'");
    target.tv_auction_house_address = finder.castView(view, R.id.tv_auction_house_address, "field 'tv_auction_house_address'");
    view = finder.findRequiredView(source, R.id.tv_auction_house_linker, "field 'tv_auction_house_linker'");
    target.tv_auction_house_linker = finder.castView(view, R.id.tv_auction_house_linker, "field 'tv_auction_house_linker'");
    view = finder.findRequiredView(source, R.id.tv_auction_house_tel, "field 'tv_auction_house_tel'");
    target.tv_auction_house_tel = finder.castView(view, R.id.tv_auction_house_tel, "field 'tv_auction_house_tel'");
    view = finder.findRequiredView(source, R.id.rec_auctioneer, "field 'rec_auctioneer'");
    target.rec_auctioneer = finder.castView(view, R.id.rec_auctioneer, "field 'rec_auctioneer'");
    // rl_back is looked up only to attach its listener, and because it has no field it does not
    // appear in unbind.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here, and the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tv_title_txt = null;
    target.fl_title_right = null;
    target.iv_auction_house_image = null;
    target.tv_auction_house_name = null;
    target.tv_auction_house_desc = null;
    target.tv_auction_house_address = null;
    target.tv_auction_house_linker = null;
    target.tv_auction_house_tel = null;
    target.rec_auctioneer = null;
  }
}
