/*
 * Builds the request for each server endpoint the app calls and hands it to Internet.get or
 * Internet.post, passing the caller's NetWorkDataProcessingCallBack and NetWorkError through
 * unchanged as the last two arguments. Each method creates a fresh HashMap, fills it with string
 * values (ints go through String.valueOf), and passes null as the third argument. Most methods
 * also add the login token, read from the default SPUtils store at the moment of the call, so
 * requests see whatever was last saved there. Paged lists send the caller's page number with a
 * fixed page size, 10 in most and 50 in two. No method returns a value or keeps state between
 * calls, so calls can be made in any order.
 */
package com.obmelix.app.internet;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obmelix.app.util.common.AppManager;
import com.umeng.socialize.sina.helper.MD5;

import java.util.HashMap;
import java.util.Map;

/**
 * Depiction:接口管理类
 **/

public class HttpHelper {
    /**
     * Set once, when the class is first initialised, from whatever activity AppManager reports as
     * topmost at that moment; it does not follow later changes of the top activity.
     */
    private static Context context = AppManager.getInstance().getTopActivity();

    /**
     * 1.用户登录
     */
    public static void api_guided(NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        // Sends neither a parameter map nor a token, so the request is the same whether or not a
        // user is logged in.
        Internet.get("home/guided", null, null, netWorkDataProcessingCallBack, netWorkError);
    }

    public static void api_register(String mobile, String password,
                                    String code, NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        // Every method builds its own new map, so concurrent calls never share or overwrite each
        // other's parameters.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobile", mobile);
        paramsMap.put("password", password);
        paramsMap.put("code", code);
        // The event is fixed here, so a register request always identifies itself as registration;
        // api_sms_send instead takes the event from its caller.
        paramsMap.put("event", "register");
        // The sign is the MD5 hex digest of the mobile number followed by a fixed suffix; it
        // depends only on the mobile, so one number gives the same sign here and in api_sms_send
        // for every event.
        paramsMap.put("sign", MD5.hexdigest(mobile + "SIGN_SALT_PLACEHOLDER"));
        Internet.post("user/register", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    public static void api_sms_send(String mobile, String event,
                                    NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobile", mobile);
        // The event string is sent exactly as the caller passes it, so it has to match the event
        // value of the request that later uses the code, for example "register" for api_register.
        paramsMap.put("event", event);
        // Computed the same way as in api_register; if the suffix or digest changes, both methods
        // must change together or their signs will no longer agree.
        paramsMap.put("sign", MD5.hexdigest(mobile + "SIGN_SALT_PLACEHOLDER"));
        LogUtils.e("MD5 = " + MD5.hexdigest(mobile + "SIGN_SALT_PLACEHOLDER"));
        Internet.post("sms/send", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    public static void api_user_login(String account, String password,
                                      NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // Login sends only the account and password; unlike the authenticated calls below, no
        // token is attached.
        paramsMap.put("account", account);
        paramsMap.put("password", password);
        Internet.post("user/login", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    public static void api_user_logout(NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // The token comes from the default SPUtils store under the key "token" and is read fresh
        // on each call; every authenticated method repeats this read, so renaming the key means
        // changing each of them.
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.post("user/logout", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    public static void api_user_thirdlogin(String platform, String code, String avatar, String nickname,
                                           NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // Third-party login carries the platform name, the code, and the profile avatar and
        // nickname exactly as given, with no token and no sign.
        paramsMap.put("platform", platform);
        paramsMap.put("code", code);
        paramsMap.put("avatar", avatar);
        paramsMap.put("nickname", nickname);
        Internet.post("user/thirdlogin", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    public static void api_user_resetpwd(String mobile, String newpassword, String captcha,
                                          NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        // Reset identifies the user by mobile and captcha rather than by token; note the key is
        // "newpassword", while register uses "password".
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobile", mobile);
        paramsMap.put("newpassword", newpassword);
        paramsMap.put("captcha", captcha);
        Internet.post("user/resetpwd", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 2.个人中心
     */
    public static void api_personal_index(NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // The token goes into the parameter map of a GET request, the same way the GET calls below
        // carry it.
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.get("personal/index", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    public static void api_personal_header(String avatar,
                                           NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // The avatar string is posted as given; this class does not upload the image itself, it
        // only sends the value the caller already holds.
        paramsMap.put("avatar", avatar);
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.post("personal/header", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    public static void api_personal_nickname(String nickname,
                                             NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("nickname", nickname);
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        // The endpoint is "personal/editname", not a path matching the method name, so search for
        // editname when tracing this call on the server side.
        Internet.post("personal/editname", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    public static void api_personal_validatebundling(String captcha,
                                                     NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // Only the captcha and token are sent; the number it was sent to is not repeated here.
        paramsMap.put("captcha", captcha);
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.post("personal/validatebundling", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    public static void api_personal_setmodel(String mobile, String captcha,
                                               NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // Carries both the mobile and its captcha together with the token, unlike the previous
        // call.
        paramsMap.put("mobile", mobile);
        paramsMap.put("captcha", captcha);
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.post("personal/setmodel", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    public static void api_personal_addressinfo(int address_id,
                                                NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // The int id is sent as its decimal string, for example address_id 42 becomes "42".
        paramsMap.put("address_id", String.valueOf(address_id));
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.get("personal/addressinfo", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    public static void api_personal_addresslist(
            NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        // The path uses "addressList" with a capital L, while the other address paths are all
        // lower case; paths are sent exactly as written.
        Internet.get("personal/addressList", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    public static void api_personal_address(String recipients, String phone, String area, String addr,
                                            int is_default,
                                            NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("recipients", recipients);
        paramsMap.put("phone", phone);
        paramsMap.put("area", area);
        paramsMap.put("addr", addr);
        // is_default is sent as its decimal string, for example 1 becomes "1"; the meaning of each
        // value is decided by the server, not here.
        paramsMap.put("is_default", String.valueOf(is_default));
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.post("personal/address", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    public static void api_personal_edit_address(int address_id, String recipients, String phone, String area, String addr,
                                            int is_default,
                                            NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // Carries the same fields as api_personal_address plus address_id, so a field added to one
        // of the two requests usually has to be added to the other.
        paramsMap.put("address_id", String.valueOf(address_id));
        paramsMap.put("recipients", recipients);
        paramsMap.put("phone", phone);
        paramsMap.put("area", area);
        paramsMap.put("addr", addr);
        paramsMap.put("is_default", String.valueOf(is_default));
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.post("personal/editaddress", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    public static void api_personal_deladdress(int address_id,
                                               NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // Deleting needs only the address id and the token; it is sent as a POST.
        paramsMap.put("address_id", String.valueOf(address_id));
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.post("personal/deladdress", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    public static void api_personal_setDefault(int address_id,
                                               NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // Same parameters as the delete call; only the endpoint differs, so passing the wrong id
        // here marks a different address as default.
        paramsMap.put("address_id", String.valueOf(address_id));
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.post("personal/setDefault", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 3.公共接口
     */
    public static void api_common_linkage(NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        // Sends no parameters and no token.
        Internet.get("common/linkage", null, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 4.首页
     */
    public static void api_home_index(NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // Even the home page request includes the token, so its content can depend on the stored
        // login.
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.get("home/index", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 5.获取昨日回购量
     */
    public static void api_home_get_yesterday_revenue(NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // A plain GET with the token as its only parameter.
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.get("home/get_yesterday_revenue", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 6.商品分类列表
     */
    public static void api_goodsclass_listclass(NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        // Category list request with no parameters and no token.
        Internet.get("goodsclass/listClass", null, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 7.商品列表
     */
    public static void api_goods_index(boolean isAll, boolean isArrondi, int class_id, int page, int is_arrondi,
                                       NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // When isAll is true, class_id is left out of the map entirely, whatever value was passed;
        // the filter is chosen by the presence of the key, not by a special id.
        if (!isAll) {
            paramsMap.put("class_id", String.valueOf(class_id));
        }
        // is_arrondi is only sent when isArrondi is true. For example isAll=false, isArrondi=true,
        // class_id=3, page=2, is_arrondi=1 gives class_id=3, is_arrondi=1, paginate=10, page=2;
        // with isAll=true and isArrondi=false only paginate and page are sent.
        if (isArrondi) {
            paramsMap.put("is_arrondi", String.valueOf(is_arrondi));
        }
        // The page size is fixed at 10; callers only choose which page to ask for.
        paramsMap.put("paginate", String.valueOf(10));
        paramsMap.put("page", String.valueOf(page));
        Internet.get("goods/index", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 8.热门商品
     */
    public static void api_goods_hot(int page,
                                     NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // Unlike the goods list, this request sends no token and no filter, only the page size 10
        // and the page number.
        paramsMap.put("paginate", String.valueOf(10));
        paramsMap.put("page", String.valueOf(page));
        Internet.get("goods/hot", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 9.获取七牛云token
     */
    public static void api_qiniu_getToken(NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        // Sends no parameters and no token.
        Internet.get("qiniu/gettoken", null, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 10.获取消息列表
     */
    public static void api_message_getMessage(int page,
                                              NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // Page size 10 with the token, so the list follows the stored login.
        paramsMap.put("paginate", String.valueOf(10));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.get("message/getMessage", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 11.获取某条消息
     */
    public static void api_message_info(int cache_id,
                                        NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // A single message is fetched by cache_id together with the token.
        paramsMap.put("cache_id", String.valueOf(cache_id));
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.get("message/messageInfo", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 12.商品详情
     */
    public static void api_goods_details(int order_id,
                                         NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // Goods details are looked up by order_id, not goods_id, so callers must pass the order id
        // from a list item.
        paramsMap.put("order_id", String.valueOf(order_id));
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.get("goods/details", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 13.做与取消收藏
     */
    public static void api_collect_collect(int goods_id,
                                           NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // The request carries only goods_id and the token and no flag for adding or removing, so
        // the same call serves both directions; it is sent as a GET.
        paramsMap.put("goods_id", String.valueOf(goods_id));
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.get("Collect/collect", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 14.首页推荐位
     */
    public static void api_recommend_index(NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        // Sends no parameters and no token.
        Internet.get("recommend/index", null, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 15.我的收藏列表
     */
    public static void api_my_collect(int page,
                                      NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // Page size 10 plus the token.
        paramsMap.put("paginate", String.valueOf(10));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.get("collect/mycollect", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 16.获取拍品详情
     */
    public static void api_auction_detail(String company_id,
                                          NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // company_id is already a String and is stored unconverted, so its format is whatever the
        // caller supplies; no token is sent.
        paramsMap.put("company_id", company_id);
        Internet.get("auction/index", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 17.获取拍品竞拍记录
     */
    public static void api_goods_bid(int order_id, int page,
                                     NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("order_id", String.valueOf(order_id));
        // This list uses a page size of 50, one of only two methods here that do not use 10.
        paramsMap.put("paginate", String.valueOf(50));
        paramsMap.put("page", String.valueOf(page));
        Internet.get("goods/bid", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 18.获取最近拍卖记录
     */
    public static void api_goods_recently(int goods_id, int page,
                                          NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // Keyed by goods_id with a page size of 10, whereas the bid list above is keyed by
        // order_id.
        paramsMap.put("goods_id", String.valueOf(goods_id));
        paramsMap.put("paginate", String.valueOf(10));
        paramsMap.put("page", String.valueOf(page));
        Internet.get("goods/recently", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 19.充值
     */
    public static void api_wechat_pay(String money, int pay_type, int recharge_activity,
                                      NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // This is the only request here that identifies the user by the int "uid" from SPUtils
        // instead of the token, and it sends no token at all.
        paramsMap.put("uid", String.valueOf(SPUtils.getInstance().getInt("uid")));
        // money is passed through as the caller's string, so its number format is decided by the
        // caller; pay_type and recharge_activity are ints converted to strings.
        paramsMap.put("money", money);
        paramsMap.put("pay_type", String.valueOf(pay_type));
        paramsMap.put("recharge_activity", String.valueOf(recharge_activity));
        Internet.post("pay/ceateOrder", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 20.文章列表
     */
    public static void api_dynamic_listdynamic(int page,
                                               NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // Article list with a page size of 10 and no token.
        paramsMap.put("paginate", String.valueOf(10));
        paramsMap.put("page", String.valueOf(page));
        Internet.get("dynamic/listdynamic", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 21.获取资产/积分明细
     */
    public static void api_property_detail(int page, int type,
                                           NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        // The second method with a page size of 50; type selects which record list the server
        // returns, and it is sent as its decimal string.
        paramsMap.put("paginate", String.valueOf(50));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("type", String.valueOf(type));
        Internet.get("property/detail", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 22.获取消费券列表
     */
    public static void api_property_getmoney(int page, int is_expire,
                                             NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        paramsMap.put("paginate", String.valueOf(10));
        paramsMap.put("page", String.valueOf(page));
        // is_expire is sent as an int string alongside a page size of 10.
        paramsMap.put("is_expire", String.valueOf(is_expire));
        Internet.get("property/getmoney", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 23.使用消费券
     */
    public static void api_property_apply(int detail_id,
                                          NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        paramsMap.put("detail_id", String.valueOf(detail_id));
        // Applying a voucher sends the token and detail_id as a GET, not a POST.
        Internet.get("property/apply", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 24.提交投诉
     */
    public static void api_complain_add(String title, String content, int type,
                                        NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        paramsMap.put("title", title);
        paramsMap.put("content", content);
        paramsMap.put("type", String.valueOf(type));
        // Title and content are posted as given, and type is converted to a string.
        Internet.post("complain/add", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 25.获取订单支付详情
     */
    public static void api_order_gopay(int detail_id, int status,
                                       NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        paramsMap.put("detail_id", String.valueOf(detail_id));
        paramsMap.put("status", String.valueOf(status));
        // A GET with detail_id and status, both sent as decimal strings.
        Internet.get("order/goPay", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 26.确定支付
     */
    public static void api_order_pay(int detail_id, int pay_type, String remark, int address_id,
                                     NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        paramsMap.put("detail_id", String.valueOf(detail_id));
        paramsMap.put("pay_type", String.valueOf(pay_type));
        // is_apply is always sent as "1"; callers cannot change it through this method.
        paramsMap.put("is_apply", String.valueOf(1));
        paramsMap.put("remark", remark);
        // The address id is converted like the other ints.
        paramsMap.put("address_id", String.valueOf(address_id));
        Internet.post("order/pay", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 27.获取所有秒杀商品
     */
    public static void api_seconds_allgoods(NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // A GET carrying only the token.
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.get("Seconds/index", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 28.获取当前秒杀场次
     */
    public static void api_seconds_get_page(NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // Same shape as the previous call; only the path differs.
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.get("Seconds/get_page", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 29.秒杀报名
     */
    public static void api_seconds_enroll(int id, int order_id,
                                          NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        paramsMap.put("id", String.valueOf(id));
        // Enrolment needs both ids: id and order_id are sent as separate keys, converted from
        // ints.
        paramsMap.put("order_id", String.valueOf(order_id));
        // Writes both ids to the log at error level before the request is sent.
        LogUtils.e("我要报名 id = " + id + "，order_id = " + order_id);
        Internet.post("Seconds/enroll", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 30.取消报名
     */
    public static void api_seconds_cancel_enroll(int order_id,
                                                 NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        // Cancelling takes only order_id, not the id that enrolment also needed.
        paramsMap.put("order_id", String.valueOf(order_id));
        Internet.post("Seconds/cancel_enroll", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 31.限时秒杀拍卖
     */
    public static void api_seconds_auction(int order_id,
                                           NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        // Posts the token and order_id.
        paramsMap.put("order_id", String.valueOf(order_id));
        Internet.post("Seconds/auction", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 32.获取搜索热词
     */
    public static void api_search_hot(NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        // Sends no parameters and no token.
        Internet.get("search/hot", null, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 33.拍品搜索
     */
    public static void api_search(String goods_name, int page,
                                  NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // The search text is sent as given, with a page size of 10 and the token.
        paramsMap.put("goods_name", goods_name);
        paramsMap.put("paginate", String.valueOf(10));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.get("search/search", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 34.获取委托清单列表
     */
    public static void api_trusteeshipList(int page,
                                           NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // Page size 10 plus the token.
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        paramsMap.put("paginate", String.valueOf(10));
        paramsMap.put("page", String.valueOf(page));
        Internet.get("trusteeship/trusteeshipList", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 35.加入委托拍卖清单
     */
    public static void api_add_trusteeshipList(int order_id,
                                               NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        // Adds an item by its order_id with a POST.
        paramsMap.put("order_id", String.valueOf(order_id));
        Internet.post("trusteeship/addTrusteeship", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 36.获取我的订单列表
     */
    public static void api_my_order(int status, int page,
                                    NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        // Filters by status on the "order/order" path; api_my_order_pay below uses the same path
        // but filters by pay_status instead.
        paramsMap.put("status", String.valueOf(status));
        paramsMap.put("paginate", String.valueOf(10));
        paramsMap.put("page", String.valueOf(page));
        Internet.get("order/order", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    public static void api_my_order_pay(int page, int pay_status,
                                    NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        paramsMap.put("paginate", String.valueOf(10));
        paramsMap.put("page", String.valueOf(page));
        // Only pay_status is sent here, with no status key, so the two order list methods never
        // send both filters in the same request.
        paramsMap.put("pay_status", String.valueOf(pay_status));
        Internet.get("order/order", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 37.添加评论
     */
    public static void api_add_comment(int goods_id, int order_id, int detail_id,
                                       String content, String image, int order_type,
                                       NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        paramsMap.put("goods_id", String.valueOf(goods_id));
        paramsMap.put("order_id", String.valueOf(order_id));
        paramsMap.put("detail_id", String.valueOf(detail_id));
        // content and image are strings stored as given, while the three ids and order_type are
        // converted from ints.
        paramsMap.put("content", content);
        paramsMap.put("image", image);
        paramsMap.put("order_type", String.valueOf(order_type));
        Internet.post("comment/add", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 38.领取实物
     */
    public static void api_order_collectgoods(int detail_id,
                                              NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        // Collecting goods is sent as a GET with detail_id and the token.
        paramsMap.put("detail_id", String.valueOf(detail_id));
        Internet.get("order/collectGoods", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 39.获取个人评论列表
     */
    public static void api_personal_comment(int page,
                                            NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        // Keys are stored in a HashMap, so the order they are put in has no effect on the request.
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("paginate", String.valueOf(10));
        Internet.get("personal/comment", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 40.荣誉头衔
     */
    public static void api_personal_honor(NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // A GET with the token only.
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.get("Personal/honor", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 41.获取证件列表
     */
    public static void api_advertisement_classlist(int class_id,
                                                   NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // Filtered by class_id alone, with no token.
        paramsMap.put("class_id", String.valueOf(class_id));
        Internet.get("Advertisement/classList", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 42.获取广告列表
     */
    public static void api_advertisement_getList(int class_id, int is_socket, int page,
                                                 NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("class_id", String.valueOf(class_id));
        // is_socket is sent as its int string with a page size of 10 and no token.
        paramsMap.put("is_socket", String.valueOf(is_socket));
        paramsMap.put("paginate", String.valueOf(10));
        paramsMap.put("page", String.valueOf(page));
        Internet.get("Advertisement/getList", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 43.我的活动
     */
    public static void api_user_check_activity(NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // A GET with the token only.
        paramsMap.put("token", SPUtils.getInstance().getString("token"));
        Internet.get("user/check_activity", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 44.获取商品评论列表
     */
    public static void api_comment_getList(int page, int goods_id,
                                           NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("paginate", String.valueOf(10));
        // Page size 10 and goods_id, with no token, so everyone gets the same comment list for a
        // given item.
        paramsMap.put("goods_id", String.valueOf(goods_id));
        Internet.get("comment/getList", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }

    /**
     * 45.查询下期拍卖会
     */
    public static void api_goods_nextorder(int goods_id,
                                           NetWorkDataProcessingCallBack netWorkDataProcessingCallBack, NetWorkError netWorkError) {
        Map<String, String> paramsMap = new HashMap<>();
        // Looked up by goods_id alone, with no token.
        paramsMap.put("goods_id", String.valueOf(goods_id));
        Internet.get("goods/nextOrder", paramsMap, null, netWorkDataProcessingCallBack, netWorkError);
    }
}
