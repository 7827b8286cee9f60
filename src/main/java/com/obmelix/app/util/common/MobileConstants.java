/*
 * Shared string and int constants: keys for login data in preferences, field names read from
 * server JSON responses, intent extra names and a few numeric codes. Several values line up with
 * literals used elsewhere: UID "uid" and TOKEN "token" are the keys CommonFunction.getUid and
 * getToken read from the login file, and PEN_NAME, isThird, STATUS and IS_PUSH are read there too.
 * Callers rely on the exact string values, so changing one breaks data already stored or sent
 * under the old one.
 */
package com.obmelix.app.util.common;

public class MobileConstants {

//    是否登录
public static final String isLogin = "islogin";
    //    微信APP_ID
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Read by CommonFunction.isPush, which treats a missing value as true.
     */
    public static final String IS_PUSH = "isPush";

//    是否是第一次进入
    public static final String isFirst = "isfirst";

    //    笔名
    public static final String PEN_NAME = "pen_name";
    /**
     * Stored as a boolean; CommonFunction.getThird reads it with getBoolean, default false.
     */
    public static final String isThird = "isThird";
    //    用户状态
    public static final String STATUS = "status";
    /**
     * CommonFunction.getLanguageVersion returns one of these two; compare against the constants,
     * not literal text.
     */
    public static final String V_EN = "v_en";
    public static final String V_CHN = "v_vhn";
    /**
     * 服务器返回成功
     */
    public static final int SUCCESS = 1;
    /**
     * 服务器返回错误
     */
    public static final String FAIL = "服务器异常";
    /**
     * 服务器返回的状态码
     */
    public static final String CODE = "code";
    /**
     * 服务器返回的消息
     */
    public static final String MSG = "msg";
    /**
     * 服务器返回的数据
     */
    public static final String INFO = "info";
    /**
     * 服务器返回的账户id
     */
    public static final String UID = "uid";
    /**
     * 服务器返回的token
     */
    public static final String TOKEN = "token";
    /**
     * 服务器返回的KEFU信息
     */
    public static final String KEFU = "kefu";
	/**
     * 服务器返回的具体的数据
     */
    public static final String DATA = "data";
    /**
     * 服务器返回的具体内容
     */
    public static final String CONTENT = "content";
    /**
     * 服务器返回的页码
     */
    public static final String PAGE = "page";
    /**
     * 服务器返回的商品ID
     */
    public static final String GID = "gid";
    /**
     * 服务器返回的值
     */
    public static final String MOBILE_VALUE = "value";
    /**
     * 服务器返回的总数
     */
    public static final String COUNT = "count";
    /**
     * 手机号
     */
    public static final String PHONE = "phone";
    /**
     * 传递的requestCode
     */
    public static final String REQUESTCODE = "requestCode";
    /**
     * 优惠券校验
     */
    public static final String VOUCHER_CHECK = "voucher_check";
    /**
     * 用户头像
     */
    public static final String AVATAR = "avatar";
    public static final String ITEM = "item";
    /**
     * 服务器返回的内容id
     */
    public static final String CONTENT_ID = "content_id";
    public static final String OTHER_GOOD = "other_good";
    public static final String USER_GOOD = "user_good";
    /**
     * These are three distinct int codes in a row; a new code needs a value outside 1000 to 1002
     * to stay distinct.
     */
    public static final int ALL_GOODS = 1000;
    public static final int HOTTING_GOODS = 1001;
    public static final int ALL_BACK = 1002;

    /**
     * intent传递的goodsId
     */
    public static final String INTENT_GOODS_ID = "intent_goods_id";
    public static final String INTENT_NICKNAME = "intent_nickname";
    public static final String INTENT_PHONE = "intent_phone";
    public static final String INTENT_PERSONAL = "intent_personal";
    public static final String VIDEOURL = "videoUrl";
    public static final String ORDER_SN = "order_sn";
    public static final String TOTAL_PRICE = "totalPrice";
    public static final String WEBVIEW_URL = "web_url";
    public static final String WEBVIEW_TITLE = "web_title";

    //返回的对象集合
    public static final String OBJECT = "object";
    //tag类型
    public static final String TYPE = "type";
    public static final String KEYWORD = "keyword";

    /**
     * Groups three keys that share the showmsg_ prefix.
     */
    public static class ShowMsgActivity {
        public static final String BAThumbData = "showmsg_thumb_data";
        public static final String SMessage = "showmsg_message";
        public static final String STitle = "showmsg_title";

    }
}
