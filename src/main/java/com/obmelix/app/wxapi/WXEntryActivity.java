package com.obmelix.app.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

//注意：微信回调必须放在包名.wxapi.WXEntryActivity中，继承WXCallbackActivity即可，其他不用实现。
public class WXEntryActivity extends WXCallbackActivity {
}
