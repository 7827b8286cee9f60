/*
 * Binds each Trusteeship item into an auction row with its image, goods name, current price, last
 * bidder and a badge with the bidder count, then fills a status section chosen by is_success. For
 * an in-progress item the row shows either a progress bar of queued bids with a gray button, or a
 * quantity stepper with a red bid button that hands the row position, order id and typed quantity
 * to the SendPrice callback. A settled item shows a tip and a gray next-round button. The
 * countdown view runs from the item's countdown less the time since it was read, and cancelTimer
 * stops the countdown view of the last bound row.
 */
package com.obmelix.app.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.activity.GoodsDetailNewActivity;
import com.obmelix.app.activity.MyAuctionActivity;
import com.obmelix.app.bean.Trusteeship;
import com.obmelix.app.util.common.CommonFunction;
import com.obmelix.app.util.common.GlideImgLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TrusteeshipAdapter extends BaseQuickAdapter<Trusteeship, BaseViewHolder> {
    private int user_id;
    /**
     * Both view fields are reassigned on every convert call, so they refer to the views of
     * whichever row was bound last, not to any one item.
     */
    ProgressBar pb_progressbar;
    /**
     * Scratch value for the progress percentage, overwritten on each bind of an in-progress row
     * that still has queued bids.
     */
    private float percent;
    private SendPrice sendPrice;
    CountdownView cdv_time;
    private int num;

    public TrusteeshipAdapter(int layoutResId, @Nullable List<Trusteeship> data) {
        super(layoutResId, data);
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for a row at that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Trusteeship item) {
        AutoUtils.autoSize(helper.itemView);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("托管列表 = " + item.getOrder_id());
                // Tapping anywhere on the row opens the goods detail screen keyed by this item's
                // order id.
                mContext.startActivity(new Intent(mContext, GoodsDetailNewActivity.class).putExtra("order_id", item.getOrder_id()));
            }
        });
        LinearLayout ll_num = helper.getView(R.id.ll_num);
        pb_progressbar = helper.getView(R.id.pb_progressbar);
        BGABadgeImageView iv_voucher = helper.getView(R.id.iv_voucher);//参与次数
        // The badge shows the bidder count as text.
        iv_voucher.showTextBadge(String.valueOf(item.getBidders()));
        iv_voucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The badge has its own listener, so a tap on it opens MyAuctionActivity and does
                // not reach the row's listener.
                MyAuctionActivity.startActivity(mContext, 3);
            }
        });
        ImageView iv_goods_image = helper.getView(R.id.iv_goods_image);
        GlideImgLoader.showShort(mContext, iv_goods_image, item.getLogo());
        final EditText et_num = helper.getView(R.id.et_num);
        if (et_num.getTag() instanceof TextWatcher) {
            et_num.removeTextChangedListener((TextWatcher) et_num.getTag());
        }
        // All three callbacks are empty, so typing changes nothing in the item; the quantity text
        // is read only when tv_minus, tv_add or tv_btn is clicked.
        TextWatcher watcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
            }
        };
        et_num.addTextChangedListener(watcher);
        et_num.setTag(watcher);
        //一个EditText可以在item中会多次设置TextWatcher，所以需要在添加前remove掉之前的watcher，以免TextWatch不回调


        cdv_time = helper.getView(R.id.cdv_time);
        TextView tv_minus = helper.getView(R.id.tv_minus);
        TextView tv_add = helper.getView(R.id.tv_add);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_tips = helper.getView(R.id.tv_tips);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_btn = helper.getView(R.id.tv_btn);
        TextView tv_now_price = helper.getView(R.id.tv_now_price);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);

        tv_goods_name.setText(item.getGoods_name());

        tv_now_price.setText("￥" + item.getCurrent());
        tv_user_name.setText(item.getBidder());
        // is_success 0 means in progress and 1 settled; any other value leaves the status, tips,
        // progress, stepper and button as the layout or an earlier bind left them.
        switch (item.getIs_success()) {
            case 0://进行中
                tv_status.setText("进行中");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.red_FF0054));
                tv_tips.setVisibility(View.GONE);
                // getAuctions() must be non-null for every in-progress item; frequency is the
                // number of queued bids still left, shown on the button.
                int auctions = item.getAuctions().getFrequency();
                LogUtils.e("托管auctions = " + auctions);
                if (auctions > 0) {
                    ll_num.setVisibility(View.GONE);
                    pb_progressbar.setVisibility(View.VISIBLE);
                    // Casting before dividing keeps the fraction: frequency 3 of total 12 gives 3f
                    // / 12 * 100 = 25.0, shown as progress 25.
                    percent = (float) auctions / item.getAuctions().getTotal() * 100;
                    pb_progressbar.setProgress((int) percent);
                    tv_btn.setBackgroundResource(R.drawable.shape_gray);
                    tv_btn.setText("已出价（剩余" + auctions + "次）");
                    tv_btn.setClickable(false);
                } else {
                    pb_progressbar.setVisibility(View.GONE);
                    ll_num.setVisibility(View.VISIBLE);
                    tv_btn.setBackgroundResource(R.drawable.shape_red);
                    tv_btn.setText("出价");
                    tv_btn.setClickable(true);
                }

                tv_minus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty text counts as 1 (the field takes digits only). The value never
                        // steps below 1.
                        int num = CommonFunction.bidCount(et_num.getText().toString());
                        if (num != 1) {
                            num--;
                            et_num.setText(String.valueOf(num));
                        }
                    }
                });
                tv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = CommonFunction.bidCount(et_num.getText().toString());
                        // There is no upper bound; each tap adds one to the current value and
                        // writes it back.
                        num++;
                        et_num.setText(String.valueOf(num));
                    }
                });
                tv_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a SendPrice set through setSendPrice, the click does nothing.
                        if (sendPrice != null) {
                            // The layout position is read at click time, so it matches the row's
                            // current place; the quantity goes out as trimmed, unparsed text and
                            // may be empty.
                            sendPrice.btnSend(helper.getLayoutPosition(), item.getOrder_id(), et_num.getText().toString().trim());
                        }
                    }
                });
                // Setting the listener made the button clickable: gray while bids remain queued.
                tv_btn.setClickable(auctions <= 0);

                if (item.getCountdown() <= 0) {
                    // Stopping first matters because this holder's countdown may still be running
                    // from an earlier bind.
                    cdv_time.stop();
                    cdv_time.allShowZero();
                } else if (item.getCountdown() > 0) {
                    // The countdown is in seconds and gets one extra second; 59 starts the view at
                    // 60000 ms, less the time since the countdown was read.
                    cdv_time.start((item.getCountdown() + 1) * 1000 - (SystemClock.elapsedRealtime() - item.getCountdownAt()));
                }

                break;
            case 1://已成交
                tv_status.setText("已成交");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.gray_333333));
                tv_tips.setVisibility(View.VISIBLE);
                pb_progressbar.setVisibility(View.GONE);
                ll_num.setVisibility(View.GONE);
                tv_btn.setBackgroundResource(R.drawable.shape_gray);
                tv_btn.setText("前往下一期");
                // Clickable is cleared after any listener an earlier bind of this holder may have
                // set, so taps on the gray button do nothing.
                tv_btn.setClickable(false);
                break;
            default:
                break;
        }
    }

    /**
     * Stops only cdv_time, the countdown of the row bound last; before any bind it is null and
     * nothing happens.
     */
    public void cancelTimer() {
        if (cdv_time != null) {
            cdv_time.stop();
        }
    }


    public void setSendPrice(SendPrice sendPrice) {
        this.sendPrice = sendPrice;
    }

    /**
     * Receives the row's layout position, the item's order id and the raw text of its quantity
     * field when the bid button is tapped.
     */
    public interface SendPrice {
        void btnSend(int position, int id, String num);
    }
}
