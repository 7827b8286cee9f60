/*
 * Shows the user's profile page. Whenever the fragment starts while visible, or is shown again
 * after being hidden, it requests personal/index through HttpHelper, and success parses the reply
 * into personal and fills the avatar, name, VIP level and three coin balances. The views are the
 * fields filled by MeFragment$$ViewBinder, and each clickable item routes to onClick, which opens
 * a screen, a web page, a share dialog or a toast by view id. personal is the state shared between
 * the reply and the clicks, passed on to the information and settings screens. Activity results
 * are also forwarded to UMShareAPI.
 */
package com.obmelix.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.activity.ComplaintProposalActivity;
import com.obmelix.app.activity.H5Activity;
import com.obmelix.app.activity.MyAuctionActivity;
import com.obmelix.app.activity.MyCollectionActivity;
import com.obmelix.app.activity.MyCommentOrderActivity;
import com.obmelix.app.activity.MyInformationActivity;
import com.obmelix.app.activity.MyPropertyActivity;
import com.obmelix.app.activity.MyShopCoinActivity;
import com.obmelix.app.activity.RechargeCenterActivity;
import com.obmelix.app.activity.SetActivity;
import com.obmelix.app.activity.WebActivity;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.H5;
import com.obmelix.app.bean.Personal;
import com.obmelix.app.bean.WebTitle;
import com.obmelix.app.dialog.ShareDialog;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.GlideImgLoader;
import com.obmelix.app.util.common.ParseUtils;
import com.obmelix.app.view.RoundImageView;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：个人页面
 */

public class MeFragment extends BaseFragment {

    @Bind(R.id.rl_me_top_bg)
    RelativeLayout rl_me_top_bg;//个人中心背景
    @Bind(R.id.iv_avatar)
    RoundImageView iv_avatar;//用户头像
    @Bind(R.id.iv_avatar_level)
    ImageView iv_avatar_level;//用户头像等级
    @Bind(R.id.tv_personal_phone)
    TextView tv_personal_phone;//手机号码/昵称
    @Bind(R.id.tv_me_id)
    TextView tv_me_id;//ID
    @Bind(R.id.tv_take_coin)
    TextView tv_take_coin;//获取的象币
    @Bind(R.id.tv_give_coin)
    TextView tv_give_coin;//赠送的象币
    @Bind(R.id.tv_shopping_coin)
    TextView tv_shopping_coin;//购物币
    @Bind(R.id.iv_game)
    RoundImageView iv_game;//游戏三的头像
    @Bind(R.id.tv_vip_name)
    TextView tv_vip_name;//vip等级名称


    /**
     * Last parsed profile. It stays null until the first personal/index reply is handled, so
     * avatar or settings clicks before then put a null intent_personal extra.
     */
    Personal personal = null;

    @Override
    protected int getResource() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ImmersionBar's titleBar offsets rl_me_top_bg by the status bar height, so the top
        // background is not covered by the status bar.
        mImmersionBar.titleBar(R.id.rl_me_top_bg).init();
    }

    @Override
    protected void initView() {

    }


    @Override
    public void onStart() {
        // isVisible is cleared by onHiddenChanged while the fragment is hidden, so a hidden
        // fragment skips the request when it starts; the request is sent before super.onStart
        // runs.
        if (isVisible) {
            HttpHelper.api_personal_index(this, this);
        }
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment again refetches the profile every time, so the balances pick up
        // changes made elsewhere; hiding only clears the flag and sends nothing.
        if (!hidden) {
            isVisible = true;
            HttpHelper.api_personal_index(this, this);
        } else {
            isVisible = false;
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves all twenty-one listed ids, each forwarded by its own listener in the view
     * binder; an id in this list without a case below is silently ignored, as the switch has no
     * default.
     */
    @OnClick({R.id.iv_avatar, R.id.fl_set, R.id.ll_auction_coin, R.id.ll_me_top_left, R.id.tv_recharge, R.id.ll_give_coin, R.id.ll_shop_coin,
            R.id.ll_my_auction, R.id.ll_my_auctioning, R.id.ll_my_cjg, R.id.ll_my_auctioned, R.id.ll_my_voucher, R.id.ll_my_sign_for, R.id.ll_my_share_order,
            R.id.ll_my_collection, R.id.ll_me_zs, R.id.ll_complaint_proposal, R.id.ll_me_share, R.id.ll_shitu, R.id.ll_me_activity, R.id.ll_my_comment_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar://个人信息
                // personal may still be null here if no profile reply has arrived yet.
                startActivity(new Intent(getActivity(), MyInformationActivity.class).putExtra("intent_personal", personal));
                break;
            case R.id.tv_recharge://充值中心（充值象币按钮）
                // The recharge button passes code 1 and the top-left balance area passes code 0,
                // so RechargeCenterActivity can tell the two entry points apart.
                startActivity(new Intent(getActivity(), RechargeCenterActivity.class).putExtra("code", 1));
                break;
            case R.id.ll_me_top_left://充值中心（象币）
                startActivity(new Intent(getActivity(), RechargeCenterActivity.class).putExtra("code", 0));
                break;
            case R.id.fl_set://设置
                startActivity(new Intent(getActivity(), SetActivity.class).putExtra("intent_personal", personal));
                break;
            case R.id.ll_auction_coin://我的象币
            // Falls through, so ll_auction_coin and ll_give_coin both open MyPropertyActivity.
            case R.id.ll_give_coin:
                startActivity(new Intent(getActivity(), MyPropertyActivity.class));
                break;
            case R.id.ll_shop_coin:
                startActivity(new Intent(getActivity(), MyShopCoinActivity.class));
                break;
            case R.id.ll_my_auction://我的拍卖
                startActivity(new Intent(getActivity(), MyAuctionActivity.class));
                break;
            case R.id.ll_my_auctioning://拍卖中

                // MyAuctionActivity.startActivity takes an index: 0 here, then 1 to 5 for the
                // cases below in order, while ll_my_auction above opens the screen with no index.
                MyAuctionActivity.startActivity(getActivity(), 0);
                break;
            case R.id.ll_my_cjg:
                MyAuctionActivity.startActivity(getActivity(), 1);
                break;
            case R.id.ll_my_auctioned://拍得
                MyAuctionActivity.startActivity(getActivity(), 2);
                break;
            case R.id.ll_my_voucher://抵金券
                MyAuctionActivity.startActivity(getActivity(), 3);
                break;
            case R.id.ll_my_sign_for://待签收
                MyAuctionActivity.startActivity(getActivity(), 4);
                break;
            case R.id.ll_my_share_order://晒单
                MyAuctionActivity.startActivity(getActivity(), 5);
                break;
            case R.id.ll_my_collection://我的收藏
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.ll_my_comment_order://我的评论
                startActivity(new Intent(getActivity(), MyCommentOrderActivity.class));
                break;
            case R.id.ll_shitu://师徒列表
                // The page URL is the H5.PRENTICE base with the stored token appended directly, so
                // the token travels inside the URL.
                startActivity(new Intent(getActivity(), H5Activity.class)
                        .putExtra("title", WebTitle.SHITU.getName())
                        .putExtra("url", H5.PRENTICE.getName() + SPUtils.getInstance().
                                getString("token")));
                break;
            case R.id.ll_me_zs://帮助中心
                startActivity(new Intent(getActivity(), WebActivity.class)
                        .putExtra("title", WebTitle.PROBLEM.getName())
                        .putExtra("url", "http://help.app.example/article/index/problem"));
                break;
            case R.id.ll_complaint_proposal://投诉建议 产品质量
                startActivity(new Intent(getActivity(), ComplaintProposalActivity.class));
                break;
            case R.id.ll_me_share://分享
                // The share dialog is built with mode 1 and a fixed download page address, then
                // shown at once.
                ShareDialog shareDialog = new ShareDialog(getActivity(), 1, "http://share.app.example/index/downloads/index.html");
                shareDialog.show();
                break;
            case R.id.ll_me_activity://活动
                ToastUtils.showShort("敬请期待！");
                break;
        }
    }


    @Override
    protected void success(JSONObject data, String type, boolean status) {
        switch (type) {
            case "personal/index"://个人中心
                try {
                    // The reply's data field is read as a string twice, once for the log and once
                    // for parsing; if it is missing, getString throws JSONException before
                    // personal is replaced, and every view keeps its earlier value.
                    LogUtils.e("个人中心 = " + data.getString("data"));
                    personal = ParseUtils.parseJsonObject(data.getString("data"), Personal.class);
                    // The parsed user id is saved through SPUtils under uid, where later reads of
                    // that key can find it.
                    SPUtils.getInstance().put("uid", personal.getUser_id());
                    GlideImgLoader.showHead(getActivity(), iv_avatar, personal.getAvatar());
                    // A non-empty nickname is shown as is; otherwise the mobile number goes
                    // through settingphone first.
                    if (StringUtils.isEmpty(personal.getNickname())) {
                        tv_personal_phone.setText(settingphone(personal.getMobile()));
                    } else {
                        tv_personal_phone.setText(personal.getNickname());
                    }
                    tv_me_id.setText("ID:" + personal.getMobile());
                    // Levels 0 to 5 each set both the label and the badge image; any other value
                    // matches no case and leaves the previous text and image in place.
                    switch (personal.getLevel()) {
                        case 0:
                            tv_vip_name.setText("青铜会员");
                            iv_avatar_level.setImageResource(R.mipmap.icon_avatar_qingtong);
                            break;
                        case 1:
                            tv_vip_name.setText("白银会员");
                            iv_avatar_level.setImageResource(R.mipmap.icon_avatar_baiyin);
                            break;
                        case 2:
                            tv_vip_name.setText("黄金会员");
                            iv_avatar_level.setImageResource(R.mipmap.icon_avatar_huangjin);
                            break;
                        case 3:
                            tv_vip_name.setText("铂金会员");
                            iv_avatar_level.setImageResource(R.mipmap.icon_avatar_bojin);
                            break;
                        case 4:
                            tv_vip_name.setText("钻石会员");
                            iv_avatar_level.setImageResource(R.mipmap.icon_avatar_zuanshi);
                            break;
                        case 5:
                            tv_vip_name.setText("至尊会员");
                            iv_avatar_level.setImageResource(R.mipmap.icon_avatar_zhizun);
                            break;
                    }

                    // Each balance turns red when above zero and gray otherwise: take_money 12
                    // shows a red 12, while 0 or a negative value shows in gray.
                    int takeMoney = personal.getTake_money();
                    if (takeMoney > 0) {
                        tv_take_coin.setTextColor(getActivity().getResources().getColor(R.color.red_FF0054));
                    } else {
                        tv_take_coin.setTextColor(getActivity().getResources().getColor(R.color.gray_d4d4d4));
                    }
                    tv_take_coin.setText(String.valueOf(takeMoney));

                    int giveMoney = personal.getGive_money();
                    if (giveMoney > 0) {
                        tv_give_coin.setTextColor(getActivity().getResources().getColor(R.color.red_FF0054));
                    } else {
                        tv_give_coin.setTextColor(getActivity().getResources().getColor(R.color.gray_d4d4d4));
                    }
                    tv_give_coin.setText(String.valueOf(giveMoney));

                    // shopping_money follows the same color rule as the two balances above.
                    int shopMoney = personal.getShopping_money();
                    if (shopMoney > 0) {
                        tv_shopping_coin.setTextColor(getActivity().getResources().getColor(R.color.red_FF0054));
                    } else {
                        tv_shopping_coin.setTextColor(getActivity().getResources().getColor(R.color.gray_d4d4d4));
                    }
                    tv_shopping_coin.setText(String.valueOf(shopMoney));

                } catch (JSONException e) {
                    // The exception is only printed; no toast appears, and any views updated
                    // before the throw keep their new values.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {
        // The raw message string is shown as the toast text.
        ToastUtils.showShort(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

}
