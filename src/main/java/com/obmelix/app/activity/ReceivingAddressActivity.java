/*
 * Lets the user add a new delivery address or edit an existing one, depending on whether the
 * launching intent carries extras. In edit mode the stored address is fetched first, and its reply
 * fills the form and sets city_id to the stored area id. Tapping the region row parses a
 * province/city/area list cached in SPUtils under "jsonData", or requests it if nothing usable is
 * cached. A fetched list is cached, parsed on a worker thread into three parallel option lists,
 * and then mHandler opens a three-level picker whose choice sets tv_city and city_id. Save
 * validates the form, sends an add or edit request, and a successful reply finishes the activity.
 */
package com.obmelix.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.Address;
import com.obmelix.app.bean.AddressDetail;
import com.obmelix.app.bean.Area;
import com.obmelix.app.bean.City;
import com.obmelix.app.bean.Province;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//收货地址添加/编辑
public class ReceivingAddressActivity extends BaseActivity {

    /**
     * MSG_LOAD_DATA carries the raw region JSON for mHandler to cache and parse; MSG_LOAD_SUCCESS
     * tells it to open the picker once the option lists are built.
     */
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    //TitleBar相关
    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;

    @Bind(R.id.et_receiver)//收件人
    EditText et_receiver;
    @Bind(R.id.et_phone)//手机号
    EditText et_phone;
    @Bind(R.id.tv_city)//地区选择
    TextView tv_city;
    @Bind(R.id.et_address)//详细地址
    EditText et_address;
    @Bind(R.id.sbtn)
    SwitchButton sbtn;//是否设为默认地址
    @Bind(R.id.tv_save)
    TextView tv_save;//保存

    /**
     * Only the id of this intent-supplied address is used, for the addressinfo request and for the
     * edit request.
     */
    private Address address;
    private AddressDetail addressDetail;

    /**
     * Three parallel lists share one indexing: options2Items.get(i) holds the cities of
     * options1Items.get(i), and options3Items.get(i).get(c) holds the areas of that city. The
     * picker's three indices therefore map straight into all of them.
     */
    private ArrayList<Province> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<City>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Area>>> options3Items = new ArrayList<>();
    private List<Province> jsonProvince;
    private boolean isEdit = false;//是否是编辑操作
    /**
     * Sent as a string with every save; it stays 0 until the addressinfo reply or a picker choice
     * sets it.
     */
    private int city_id = 0;//选择的地址id(默认为0)

    /**
     * Holds the single worker that parses region data; mHandler checks it before starting one.
     */
    private Thread thread;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_receiving_address;
    }

    @Override
    protected void initViews() {
        title_toolbar.setBackgroundResource(R.mipmap.bg_title_img);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The immersion bar adjusts the toolbar so the title bar sits correctly under the status
        // bar.
        mImmersionBar.titleBar(R.id.title_toolbar).init();
    }

    @Override
    protected void initDatas() {
        // Any extras at all switch to edit mode, so the bundle must then carry a Serializable
        // "address" or the addressinfo request dereferences null.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) {
            isEdit = false;
            // Add mode has no address object, so the save branch later calls the add endpoint and
            // never reads this.address.
            tv_title_txt.setText("添加地址");
            tv_save.setText("添加");
        } else {
            isEdit = true;
            address = (Address) bundle.getSerializable("address");
            tv_title_txt.setText("编辑地址");
            tv_save.setText("修改");
            // The progress dialog stays up until success or fail dismisses it.
            showDialog("请稍后...");
            HttpHelper.api_personal_addressinfo(address.getAddress_id(), this, this);
        }
    }

    @OnClick({R.id.rl_back, R.id.ll_city, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_city:
                // A null or empty parse result counts as no usable cache, so the list is fetched
                // and its reply arrives in success under "common/linkage".
                String jsonData = SPUtils.getInstance().getString("jsonData");
                jsonProvince = ParseUtils.parseJsonArray(jsonData, Province.class);

                if (jsonProvince == null || jsonProvince.size() == 0) {
                    showDialog("获取数据中...");
                    HttpHelper.api_common_linkage(this, this);
                } else {
                    initJsonData(jsonProvince);
                }

                break;
            case R.id.tv_save:
                String receiver = et_receiver.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                String city = tv_city.getText().toString();
                // This local shadows the address field, which is why the edit branch below reaches
                // the field through this.address.
                String address = et_address.getText().toString();
                if (StringUtils.isEmpty(receiver)) {
                    ToastUtils.showShort("请输入收件人姓名！");
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号！");
                    return;
                }
                // A non-empty phone must also match RegexUtils.isMobileExact's exact mobile-number
                // pattern before anything is sent.
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort("请输入正确的手机号！");
                    return;
                }
                // The region text is set only by the addressinfo reply or by a picker choice, so
                // an empty value means neither has happened yet.
                if (StringUtils.isEmpty(city)) {
                    ToastUtils.showShort("请选择地区！");
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    ToastUtils.showShort("请输入详细地址！");
                    return;
                }
                LogUtils.e("city_id = " + city_id);
                showDialog("请稍后...");
                // The last numeric argument is the default flag: 1 when the switch is on, 0
                // otherwise. The edit call also names the address by the id received in the
                // intent.
                if (!isEdit) {
                    if (sbtn.isChecked()) {
                        HttpHelper.api_personal_address(receiver, phone, String.valueOf(city_id), address, 1, this, this);
                    } else {
                        HttpHelper.api_personal_address(receiver, phone, String.valueOf(city_id), address, 0, this, this);
                    }
                } else {
                    if (sbtn.isChecked()) {
                        HttpHelper.api_personal_edit_address(this.address.getAddress_id(), receiver, phone, String.valueOf(city_id), address, 1, this, this);
                    } else {
                        HttpHelper.api_personal_edit_address(this.address.getAddress_id(), receiver, phone, String.valueOf(city_id), address, 0, this, this);
                    }
                }
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        // Every reply dismisses the progress dialog first, whichever request it answers; type is
        // the path of the request that succeeded.
        dismiss();
        switch (type) {
            case "personal/addressinfo":
                try {
                    addressDetail = ParseUtils.parseJsonObject(data.getString("data"), AddressDetail.class);
                    et_receiver.setText(addressDetail.getRecipients());
                    // Places the cursor after the filled-in recipient name.
                    et_receiver.setSelection(addressDetail.getRecipients().length());//将光标移至文字末尾
                    et_phone.setText(addressDetail.getPhone());
                    // Stored regions are comma-separated; replacing commas with spaces gives the
                    // same form the picker writes, so "A,B,C" shows as "A B C".
                    tv_city.setText(addressDetail.getRegion().replace(",", " "));
                    // Keeping the stored area id means saving without reopening the picker resends
                    // the same region.
                    city_id = addressDetail.getArea();
                    et_address.setText(addressDetail.getAddr());
                    // Only is_default == 1 turns the switch on; any other value leaves it off.
                    if (addressDetail.getIs_default() == 1) {
                        sbtn.setChecked(true);
                    } else {
                        sbtn.setChecked(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "common/linkage"://获取解析数据
                try {
                    // The raw data string is handed to mHandler rather than parsed here, so
                    // caching it and starting the parsing thread happen together in the handler.
                    Message message = new Message();
                    message.what = MSG_LOAD_DATA;
                    message.obj = data.getString("data");
                    mHandler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "personal/address":
                try {
                    // Add and edit replies both show the server's msg and close the screen; if msg
                    // is missing, getString throws before finish, so the screen stays open.
                    ToastUtils.showShort(data.getString("msg"));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "personal/editaddress":
                try {
                    ToastUtils.showShort(data.getString("msg"));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject obj) {
        dismiss();
        // The msg string itself is the toast text.
        ToastUtils.showShort(msg);
    }

    //解析JSON数据
    private void initJsonData(List<Province> province) {
        // The parsed list becomes level one directly. The loops below append to options2Items and
        // options3Items in the same province order, so index i lines up across all three lists.
        options1Items = (ArrayList<Province>) province;
        //遍历省份
        for (int i = 0; i < province.size(); i++) {
            //该省的城市列表（第二级）
            ArrayList<City> cityList = new ArrayList<>();
            //该省的所有地区列表（第三级）
            ArrayList<ArrayList<Area>> provinceAreaList = new ArrayList<>();
            //遍历该省份的所有城市
            for (int c = 0; c < province.get(i).getCity().size(); c++) {
                cityList.add(province.get(i).getCity().get(c));
                ArrayList<Area> cityAreaList = new ArrayList<>();
                //遍历该城市的所有区县  若没有区县，则填入null
                if (province.get(i).getCity().get(c).getCounty() == null
                        || province.get(i).getCity().get(c).getCounty().size() == 0) {
                    // A null placeholder gives a city without areas one entry in its area list, so
                    // the third column still has a slot. The selection listener treats that null
                    // as "no area".
                    cityAreaList.add(null);
                } else {
                    for (int d = 0; d < province.get(i).getCity().get(c).getCounty().size(); d++) {
                        cityAreaList.add(province.get(i).getCity().get(c).getCounty().get(d));
                    }
                }
                provinceAreaList.add(cityAreaList);//该省的所有区县添加到其省份内
            }
            // Each province adds exactly one city list and one area-list list, even when it has no
            // cities, keeping the three lists the same length.
            options2Items.add(cityList);
            options3Items.add(provinceAreaList);
        }
        // This posts instead of calling showPickerView directly, because this method may run on
        // the worker thread from mHandler.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    private void showPickerView() {
        //条件选择器初始化
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Names are joined with single spaces, the same format the addressinfo reply gives stored
                // regions. A city without areas holds a null area and is named without one.
                Area area = options3Items.get(options1).get(options2).get(options3);
                String region = options1Items.get(options1).getPickerViewText()
                        + " " + options2Items.get(options1).get(options2).getPickerViewText()
                        + (area == null ? "" : " " + area.getPickerViewText());
                tv_city.setText(region);
                // The id saved is that of the third-level area, not of the city; without an area it
                // is 0, as before any pick.
                city_id = area == null ? 0 : area.getId();
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.GRAY)
                .setCancelColor(getResources().getColor(R.color.red_ef1544))
                .setSubmitColor(getResources().getColor(R.color.red_ef1544))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The lists must be filled before setPicker; show then displays the three linked columns.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Created without a Looper argument while the activity is built, so handleMessage runs on the
     * main thread even when the worker posts to it.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    final String jsonData = (String) msg.obj;
                    // Caching before parsing lets a later tap on the region row read the list from
                    // SPUtils without another request.
                    SPUtils.getInstance().put("jsonData", jsonData);
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Parsing and building the option lists run off the main thread;
                                // initJsonData then posts MSG_LOAD_SUCCESS back to this handler.
                                jsonProvince = ParseUtils.parseJsonArray(jsonData, Province.class);
                                initJsonData(jsonProvince);
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // Runs on the handler's thread after the worker has finished building the
                    // option lists.
                    showPickerView();
                    break;
            }
        }
    };
}
