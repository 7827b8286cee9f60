/*
 * Shows an auction house profile. initDatas reads company_id from the launching intent and
 * requests its details. success then fills the image, the header text views and a vertical list of
 * auctioneers from the response. Tapping the right title area opens MessageCenterActivity, and
 * tapping any auctioneer row opens AuctioneerActivity. Failures dismiss the progress dialog and
 * show the server's message as a toast.
 */
package com.obmelix.app.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmelix.app.R;
import com.obmelix.app.adapter.AuctioneerAdapter;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.AuctionHouseBean;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.GlideImgLoader;
import com.obmelix.app.util.common.ParseUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AuctionHouseActivity extends BaseActivity {

    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.fl_title_right)
    FrameLayout fl_title_right;
    @Bind(R.id.iv_auction_house_image)
    ImageView iv_auction_house_image;
    @Bind(R.id.tv_auction_house_name)
    TextView tv_auction_house_name;
    @Bind(R.id.tv_auction_house_desc)
    TextView tv_auction_house_desc;
    @Bind(R.id.tv_auction_house_address)
    TextView tv_auction_house_address;
    @Bind(R.id.tv_auction_house_linker)
    TextView tv_auction_house_linker;
    @Bind(R.id.tv_auction_house_tel)
    TextView tv_auction_house_tel;
    @Bind(R.id.rec_auctioneer)
    RecyclerView rec_auctioneer;
    private AuctioneerAdapter adapter;
    /**
     * Read once from the intent extras, and getExtras() is dereferenced directly, so the activity
     * must be started with a bundle holding company_id.
     */
    private String company_id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_auction_house;
    }

    @Override
    protected void initViews() {
        tv_title_txt.setText("拍卖行主页");
        fl_title_right.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_auctioneer.setLayoutManager(layoutManager);
        // Turning off nested scrolling stops the list from dispatching nested scroll events to its
        // parent.
        rec_auctioneer.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initDatas() {
        company_id = getIntent().getExtras().getString("company_id");
        showDialog("请稍后...");
        // success handles this reply only when HttpHelper reports it under the api name
        // auction/index; any other name falls through the switch.
        HttpHelper.api_auction_detail(company_id, this, this);
    }

    @OnClick({R.id.rl_back, R.id.fl_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.fl_title_right:
                startActivity(new Intent(this, MessageCenterActivity.class));
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String apiName, boolean isSuccess) {
        dismiss();
        switch (apiName) {
            case "auction/index":
                try {
                    // The response's data field holds a JSON string that ParseUtils maps onto
                    // AuctionHouseBean. getCompany() is read six times without a null check, so
                    // the response must include a company object.
                    AuctionHouseBean auctionHouseBean = ParseUtils.parseJsonObject(data.getString("data"), AuctionHouseBean.class);
                    GlideImgLoader.showShort(this, iv_auction_house_image, auctionHouseBean.getCompany().getCompany_img());
                    tv_auction_house_name.setText(auctionHouseBean.getCompany().getCompany_name());
                    tv_auction_house_desc.setText(auctionHouseBean.getCompany().getCompany_introduce());
                    // Address, contact and phone get fixed label prefixes, unlike name and
                    // description.
                    tv_auction_house_address.setText("公司地址：" + auctionHouseBean.getCompany().getCompany_addr());
                    tv_auction_house_linker.setText("联系人：" + auctionHouseBean.getCompany().getCompany_contacts());
                    tv_auction_house_tel.setText("电话：" + auctionHouseBean.getCompany().getCompany_phone());
                    // A new adapter is built from the auction list on each response, so a repeated
                    // request replaces the rows rather than appending to them.
                    adapter = new AuctioneerAdapter(this, R.layout.item_auctioneer, auctionHouseBean.getAuction());
                    rec_auctioneer.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            startActivity(new Intent(AuctionHouseActivity.this, AuctioneerActivity.class));
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }

    }

    @Override
    protected void fail(String apiName, String msg, JSONObject data) {
        dismiss();
        ToastUtils.showShort(msg);
    }
}
