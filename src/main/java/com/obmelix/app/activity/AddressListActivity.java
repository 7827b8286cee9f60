/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets them set a default, delete
 * or edit an entry. Every request goes through HttpHelper with this activity as the callback. The
 * results come back to success, fail or netError, keyed by an api name. These switch the loading
 * layout between content, empty and error states and end the refresh animation. The list is
 * fetched on each onStart, on pull-to-refresh, on a tap of the loading layout, and after a delete
 * or set-default succeeds. The adapter calls def, del and edit with positions that index into the
 * addresses field.
 */
package com.obmelix.app.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.AddressListAdapter;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.Address;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressListActivity extends BaseActivity implements OnRefreshLoadMoreListener,AddressListAdapter.I_Address{
	@Bind(R.id.fl_title_right)
	FrameLayout fl_title_right;
	@Bind(R.id.iv_title_right_img)
	ImageView iv_title_right_img;
	@Bind(R.id.rec_address)
	RecyclerView rec_address;
	@Bind(R.id.loadingLayout)
	LoadingLayout loadingLayout;
	@Bind(R.id.refresh_address)
	SmartRefreshLayout refresh_address;
	@Bind(R.id.title_toolbar)
	Toolbar title_toolbar;
	@Bind(R.id.tv_title_txt)
	TextView tv_title_txt;
	private AddressListAdapter adapter;
	/**
	 * Replaced on each successful non-empty load. def, del and edit read entries by adapter
	 * position, so this must be the same list the current adapter shows.
	 */
	private List<Address> addresses;
	@Override
	protected int getContentViewId() {
		return R.layout.activity_address_list;
	}

	@Override
	protected void initViews() {
		title_toolbar.setBackgroundResource(R.mipmap.bg_title_img);
		tv_title_txt.setText("收货地址");
		fl_title_right.setVisibility(View.VISIBLE);
		iv_title_right_img.setImageResource(R.mipmap.icon_add_address);
		
		// Load-more is switched off both automatically and for short lists, and onLoadMore is
		// empty, so only pull-to-refresh triggers a request.
		refresh_address.setEnableAutoLoadMore(false);
		refresh_address.setEnableLoadMoreWhenContentNotFull(false);
		refresh_address.setRefreshHeader(new ClassicsHeader(this));
		refresh_address.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rec_address.setLayoutManager(layoutManager);
		
		refresh_address.setOnRefreshLoadMoreListener(this);
		
		loadingLayout.setEmpty(R.layout.view_address_empty);
		loadingLayout.setError(R.layout.view_net_error);
		// Tapping the empty or error view refetches the list, which acts as a retry.
		loadingLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showDialog("请稍后...");
				HttpHelper.api_personal_addresslist(AddressListActivity.this,AddressListActivity.this);
			}
		});
	}

	@Override
	protected void initDatas() {
	}

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		mImmersionBar.titleBar(R.id.title_toolbar).init();
	}

	/**
	 * Runs on every return to the screen, for example after adding or editing an address in
	 * ReceivingAddressActivity, so the list shows changes made there.
	 */
	@Override
	protected void onStart() {
		//获取用户地址列表
		showDialog("请稍后...");
		HttpHelper.api_personal_addresslist(AddressListActivity.this,AddressListActivity.this);
		super.onStart();
	}

	@OnClick({R.id.rl_back,R.id.fl_title_right})
	public void onClick(View view){
		switch (view.getId()){
			case R.id.rl_back:
				finish();
				break;
			case R.id.fl_title_right:
				startActivity(new Intent(this,ReceivingAddressActivity.class));
				break;
		}
	}

	@Override
	protected void success(JSONObject data, String apiName, boolean isSuccess) {
		// The dialog and content state are reset for every api name before the switch.
		dismiss();
		loadingLayout.showContent();
		switch (apiName){
			case "personal/addressList":
				try {
					addresses = ParseUtils.parseJsonArray(data.getString("data"),Address.class);
					// A null or empty list keeps the previous adapter and shows the empty view
					// over it.
					if (addresses != null && addresses.size() != 0) {
						adapter = new AddressListAdapter(R.layout.item_address, addresses);
						adapter.setI_address(this);
						rec_address.setAdapter(adapter);
					}else {
						loadingLayout.showEmpty();
					}
					refresh_address.finishRefresh();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case "personal/deladdress":
				ToastUtils.showShort("删除成功！");
				// Calling onStart again refetches the list, so the deleted row disappears.
				onStart();
				break;
			case "personal/setDefault":
				ToastUtils.showShort("设置成功！");
				onStart();
				break;
		}

	}

	@Override
	protected void fail(String apiName, String msg, JSONObject data) {
		// Any failure, whatever the api name, shows the empty view.
		loadingLayout.showEmpty();
		dismiss();
		ToastUtils.showShort(msg);
		refresh_address.finishRefresh(false);
	}

	@Override
	public void netError() {
		super.netError();
		dismiss();
		loadingLayout.showError();
		refresh_address.finishRefresh(false);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {

	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		//获取用户地址列表
		showDialog("请稍后...");
		HttpHelper.api_personal_addresslist(AddressListActivity.this,AddressListActivity.this);
	}

	@Override
	public void def(int pos) {
		showDialog("请稍后...");
		HttpHelper.api_personal_setDefault(addresses.get(pos).getAddress_id(),AddressListActivity.this,AddressListActivity.this);
	}

	@Override
	public void del(int pos) {
		showDialog("删除中...");
		HttpHelper.api_personal_deladdress(addresses.get(pos).getAddress_id(),AddressListActivity.this,AddressListActivity.this);
	}

	@Override
	public void edit(int pos) {
		// Passes the chosen Address as an extra, so Address must be a type putExtra accepts, such
		// as Serializable or Parcelable.
		startActivity(new Intent(this,ReceivingAddressActivity.class).putExtra("address",addresses.get(pos)));
	}
}
