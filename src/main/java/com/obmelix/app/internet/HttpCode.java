package com.obmelix.app.internet;

/**
 * The class is final and has only static members, so its values come entirely from class
 * initialisation. Fields initialise in textual order, which is why SERVER is declared above every
 * field that reads it.
 */
public final class HttpCode {
    // 所有接口放在这里
    // Setting: the JVM system property obmelix.server=HOST:PORT (the server replacement in stubs/server) makes
    // BASE_URL http://HOST:PORT/, API_WS ws://HOST:PORT+1 and API_WS_THIRT_SECOND ws://HOST:PORT+2; unset, the addresses below stay.
    private static final String SERVER = System.getProperty("obmelix.server");

    public static final String BASE_URL = SERVER == null ? "https://api.shop.example/" : "http://" + SERVER + "/";

    public static final String URL =  BASE_URL+"api/";

    /**
     * H5_URL does not read SERVER, so it keeps its fixed https address even when the property is
     * set.
     */
    public static final String H5_URL= "https://h5.shop.example/sign/";

    //图片上传
    public static final String API_QINIU_GETTOKEN = "qiniu/gettoken";

    //注册
    public static final String API_USER_REGISTER = "user/register";

    //登录
    public static final String API_USER_LOGIN = "user/login";

    //退出登录
    public static final String API_USER_LOGOUT = "user/logout";

    //重置密码
    public static final String API_USER_RESETPWD = "user/resetpwd";

    //发送短信验证码
    public static final String API_SMS_SEND = "sms/send";

    //获取按数量的广告列表
    public static final String API_ADVERTISEMENT_CLASSLIST = "Advertisement/classList";

    //获取广告列表
    public static final String API_ADVERTISEMENT_GETLIST = "Advertisement/getList";

    //首页数据显示
    public static final String API_HOME_INDEX = "home/index";

    //推荐公户列表信息
    public static final String API_RECOMMEND_INDEX = "recommend/index";

    //拍卖首页
    public static final String API_AUCTION_INDEX = "auction/index";

    //物品首页
    public static final String API_GOODS_INDEX = "goods/index";

    //物品详情
    public static final String API_GOODS_DETAILS = "goods/details";

    //物品分页
    public static final String API_GOODS_RECENTLY = "goods/recently";

    //人气好物
    public static final String API_GOODS_HOT = "goods/hot";

    //参加拍卖
    public static final String API_GOODS_BID = "goods/bid";

    //秒杀&兑换所有列表
    public static final String API_SECONDS_ALLGOODS = "Seconds/index";

    //秒杀&兑换报名
    public static final String API_SECONDS_ENROLL = "Seconds/enroll";

    //秒杀&兑换获取一页数据
    public static final String API_SECONDS_GET_PAGE = "Seconds/get_page";

    //秒杀&兑换取消报告
    public static final String API_SECONDS_CANCEL_ENROLL = "Seconds/cancel_enroll";

    //秒杀&兑换参加拍卖
    public static final String API_SECONDS_AUCTION = "Seconds/auction";

    //店内分类商品列表
    public static final String API_GOODSCLASS_LISTCLASS = "goodsclass/listClass";

    //商品搜索
    public static final String API_SEARCH_SEARCH = "search/search";

    //热门搜索
    public static final String API_SEARCH_HOT = "search/hot";

    //评论栏目
    public static final String API_COMMENT_GETLIST = "comment/getList";

    //收藏拍品
    public static final String API_COLLECT_MYCOLLECT = "collect/mycollect";

    //查询拍卖的下次次序
    public static final String API_GOODS_NEXTORDER = "goods/nextOrder";

    //个人中心主页
    public static final String API_PERSONAL_INDEX = "personal/index";

    //年度荣誉
    public static final String API_PERSONAL_HONOR = "Personal/honor";

    //修改个人信息
    public static final String API_PERSONAL_SETMODEL = "personal/setmodel";

    //添加收藏
    public static final String API_COLLECT_COLLECT = "Collect/collect";

    //测试验证码是否正确
    public static final String API_PERSONAL_VALIDATEBUNDLING = "personal/validatebundling";

    //绑定支付宝
    public static final String API_PERSONAL_EDITNAME = "personal/editname";

    //修改头像地址
    public static final String API_PERSONAL_HEADER = "personal/header";

    //获取区域联动数据
    public static final String API_COMMON_LINKAGE = "common/linkage";

    //获取地址列表
    public static final String API_PERSONAL_ADDRESSLIST = "personal/addressList";

    //获取地址信息
    public static final String API_PERSONAL_ADDRESSINFO = "personal/addressinfo";

    //添加地址
    public static final String API_PERSONAL_ADDRESS = "personal/address";

    //修改地址
    public static final String API_PERSONAL_EDIT_ADDRESS = "personal/editaddress";

    //删除地址
    public static final String API_PERSONAL_DELADDRESS = "personal/deladdress";

    //评论提交
    public static final String API_PERSONAL_COMMENT = "personal/comment";

    //我的最美评论
    public static final String API_ADD_COMMENT = "comment/add";

    //第三方登录
    public static final String API_USER_THIRDLOGIN = "user/thirdlogin";

    //WebSocket 地址
    public static final String API_WS = SERVER == null ? "ws://203.0.113.10:8282" : ws(1);

    //订单列表
    public static final String API_MY_ORDER = "order/order";

    //收货
    public static final String API_ORDER_COLLECTGOODS = "order/collectGoods";

    //WebSocket 地址（另一端口）
    public static final String API_WS_THIRT_SECOND= SERVER == null ? "ws://203.0.113.10:8383" : ws(2);

    // ws://HOST:(PORT + offset) of the obmelix.server setting
    private static String ws(int offset) {
        // ws is only reached from static initialisers that run after SERVER is assigned and only
        // when SERVER is non-null. Taking the last colon treats the text after it as the port. If
        // there is no colon, colon is -1, the host part becomes empty and the whole string is
        // parsed as the port. A port that is not an integer makes parseInt throw during class
        // initialisation, so the class then fails to load.
        int colon = SERVER.lastIndexOf(':');
        return "ws://" + SERVER.substring(0, colon + 1) + (Integer.parseInt(SERVER.substring(colon + 1)) + offset);
    }

    //去付款（只不过这里返回微信支付参数）
    public static final String API_ORDER_GOPAY = "order/goPay";

    //微信支付
    public static final String API_WECHATPAY_PAY = "pay/ceateOrder";

    //支付宝支付
    public static final String API_ORDER_PAY = "order/pay";

    //投诉建议
    public static final String API_COMPLAIN_ADD = "complain/add";

    //物业账户
    public static final String API_PROPERTY_DETAIL = "property/detail";

    //提取申请
    public static final String API_PROPERTY_APPLY = "property/apply";

    //提现账户
    public static final String API_PROPERTY_GETMONEY = "property/getmoney";

    //绑定信息列表
    public static final String API_TRUSTEESHIPLIST = "trusteeship/trusteeshipList";

    //添加物业账户绑定信息
    public static final String API_ADD_TRUSTEESHIPLIST = "trusteeship/addTrusteeship";

    //获取消息状态
    public static final String API_MESSAGE_GETMESSAGE = "message/getMessage";

    //领取指定的消息获奖人的信息
    public static final String API_MESSAGE_MESSAGEINFO = "message/messageInfo";

    //轮播图
    public static final String API_DYNAMIC_LISTDYNAMIC = "dynamic/listdynamic";

    //我的动态评论
    public static final String API_HOME_GUIDED = "home/guided";

    //檢測是否有新的操作記錄
    public static final String API_USER_CHECK_ACTIVITY = "user/check_activity";

    //前一天的收益
    public static final String API_HOME_GET_YESTERDAY_REVENUE = "home/get_yesterday_revenue";

    //顯示默認收獲地址
    public static final String API_PERSONAL_SETDEFAULT = "personal/setDefault";
}
