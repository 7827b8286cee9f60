package com.obmelix.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obmelix.app.bean.Personal;
import com.obmelix.app.util.common.ParseUtils;
import com.obmelix.app.wxapi.WXPayEntryActivity;
import com.obmelix.server.ShopServer;
import com.rabtman.wsmanager.WsManager;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.umeng.socialize.sina.helper.MD5;
import com.zhy.http.okhttp.OkHttpUtils;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app under Robolectric against the shop's server replacement (stubs/server), started once
 * on free ports; the obmelix.server setting points the app's API and WebSockets at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {

    protected static final ShopServer SERVER = ShopServer.start(0);

    static {
        System.setProperty("obmelix.server", "127.0.0.1:" + SERVER.port());
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.nanoTime() % 10000000));

    /** blankj's SPUtils keeps its preferences in a static across tests: each test starts signed out. */
    @Before
    public void clearPreferences() {
        SPUtils.getInstance().clear(true);
    }

    /**
     * ButterKnife's DebouncingOnClickListener takes no click until its re-enabling post runs; a test
     * that ends before that post would leave every later test's clicks ignored.
     */
    @Before
    public void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The app's own HTTP client, kept while failNext puts a failing one in its place. */
    private static OkHttpClient appClient;

    /** The app's next call to path fails as a dropped connection does (the screen's fail()). */
    protected static void failNext(String path) {
        if (appClient == null) {
            appClient = OkHttpUtils.getInstance().getOkHttpClient();
        }
        AtomicBoolean pending = new AtomicBoolean(true);
        OkHttpClient failing = appClient.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith(path) && pending.getAndSet(false)) {
                throw new IOException("dropped: " + path);
            }
            return chain.proceed(chain.request());
        }).build();
        ReflectionHelpers.setField(OkHttpUtils.getInstance(), "mOkHttpClient", failing);
    }

    /** The device has no network: a call that fails then ends in the screen's netError(). */
    protected static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /**
     * A reply still on its way would be handled in the next test, by a screen of this one (and its
     * dialog's window, whose looper state is gone by then): wait for it and handle it here.
     */
    @After
    public void finishCalls() {
        waitFor("the app's calls", () -> !loading(""));
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void restoreClient() {
        if (appClient != null) {
            ReflectionHelpers.setField(OkHttpUtils.getInstance(), "mOkHttpClient", appClient);
        }
    }

    /** Runs the main looper until the condition holds: the server answers on OkHttp's threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, 10, condition);
    }

    /** The same for up to seconds (a round ends its count_down seconds after the last bid). */
    protected static void waitFor(String what, int seconds, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Whether the app's HTTP client still runs a request to path. A call ends only after its reply
     * is posted to the main looper, so the next pass of the looper handles it.
     */
    protected static boolean loading(String path) {
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        return Stream.concat(calls.runningCalls().stream(), calls.queuedCalls().stream())
                .anyMatch(call -> call.request().url().encodedPath().endsWith(path));
    }

    /** A phone number no test has used yet. */
    protected static String newMobile() {
        return String.format("139%08d", MOBILES.incrementAndGet() % 100000000);
    }

    /** Calls the server the way HttpHelper does (a form post) and returns its reply. */
    protected static JSONObject api(String path, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + SERVER.port() + "/api/" + path).post(form.build()).build();
        try (okhttp3.Response response = CLIENT.newCall(request).execute()) {
            return new JSONObject(response.body().string());
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    /** Signs a new user up and in through the server and keeps its token as LoginActivity does. */
    protected static String signIn() {
        String mobile = newMobile();
        String sign = MD5.hexdigest(mobile + "SIGN_SALT_PLACEHOLDER");
        api("sms/send", "mobile", mobile, "event", "register", "sign", sign);
        api("user/register", "mobile", mobile, "password", "12345678",
                "code", SERVER.smsCode(mobile, "register"), "event", "register", "sign", sign);
        logIn(mobile);
        return mobile;
    }

    /** Logs a user in through the server (a seeded one: 13800000001) and keeps its token as LoginActivity does. */
    protected static void logIn(String mobile) {
        JSONObject reply = api("user/login", "account", mobile, "password", "12345678");
        try {
            assertEquals(reply.toString(), 1, reply.getInt("code"));
            JSONObject user = new JSONObject(reply.getString("data")).getJSONObject("userinfo");
            SPUtils.getInstance().put("uid", user.getInt("id"));
            SPUtils.getInstance().put("token", user.getString("token"));
            SPUtils.getInstance().put("islogin", true);
            SPUtils.getInstance().put("isfirst", false);
        } catch (Exception e) {
            throw new AssertionError(reply.toString(), e);
        }
    }

    /** The signed-in user as personal/index gives it (what MeFragment hands to the profile screens). */
    protected static Personal personal() {
        JSONObject reply = api("personal/index", "token", token());
        return ParseUtils.parseJsonObject(reply.optString("data"), Personal.class);
    }

    /** A click, then the main looper runs (ButterKnife takes one click per pass). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static String token() {
        return SPUtils.getInstance().getString("token");
    }

    /** A bid of the logged-in user on the open round of goods, sent on the live-price WebSocket as the detail page sends it. */
    protected static void bid(int goods) {
        WebSocket socket = CLIENT.newWebSocket(new Request.Builder().url("ws://127.0.0.1:" + (SERVER.port() + 1)).build(),
                new WebSocketListener() { });
        socket.send("{\"type\":\"auction\",\"frequency\":1,\"goods_id\":" + goods + ",\"user_id\":" + SPUtils.getInstance().getInt("uid") + "}");
        socket.close(1000, null);
    }

    private static String lostBidder;

    /** Logs in a user without an address who bid once on goods 1 and lost the round (1 shop coin back); made once: 10 s. */
    protected static void logInLostBidder() {
        if (lostBidder == null) {
            String loser = signIn();
            bid(1);
            waitFor("the bid", () -> api("order/order", "token", token(), "status", "1").toString().contains("智能手机"));
            signIn();
            bid(1);
            logIn(loser);
            waitFor("the round's end", 15, () -> api("order/order", "token", token(), "status", "3").toString().contains("智能手机"));
            lostBidder = loser;
        }
        logIn(lostBidder);
    }

    /** The detail_id of the logged-in user's order of goods (a name's start) in the order/order list of status. */
    protected static int detail(String status, String goods) {
        try {
            org.json.JSONArray rows = new org.json.JSONArray(api("order/order", "token", token(), "status", status).getString("data"));
            for (int i = 0; i < rows.length(); i++) {
                if (rows.getJSONObject(i).getString("goods_name").startsWith(goods)) {
                    return rows.getJSONObject(i).getInt("detail_id");
                }
            }
            throw new AssertionError(goods + " not in " + rows);
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * WeChat's answer to a payment (errCode 0 paid, -2 cancelled), played as the WeChat app plays
     * it: WXPayEntryActivity started with the SDK's response message; returns that screen.
     */
    protected static WXPayEntryActivity weChatPayAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle message = new Bundle();
        resp.toBundle(message);
        Intent intent = new Intent().putExtras(message)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 0, "com.tencent.mm"));
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    /** Whether the WebSocket that a screen keeps in its wsManager field is open. */
    protected static boolean socketOpen(Object screen) {
        try {
            Field field = screen.getClass().getDeclaredField("wsManager");
            field.setAccessible(true);
            return ((WsManager) field.get(screen)).getCurrentStatus() == WsManager.CONNECTED;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the last toast: blankj's ToastUtils shows it in a view of its own. */
    protected static String lastToast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        collectText(ShadowToast.getLatestToast().getView(), text);
        return text.toString();
    }

    /** Types text into the EditText with this id. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view with this id, then runs the main looper (ButterKnife takes one click per pass). */
    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Whether the last toast says exactly text. */
    protected static boolean toasted(String text) {
        return text.equals(String.valueOf(lastToast()).trim());
    }

    /** The showing dialog that holds the view with this id, or null. */
    protected static Dialog shownDialog(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** A finger drag over a SmartRefreshLayout: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    protected static void pull(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy / 2f, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Whether a SmartRefreshLayout still shows its refresh header or load-more footer. */
    protected static boolean spinning(View layout) {
        ViewGroup group = (ViewGroup) layout;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if ((child instanceof ClassicsHeader || child instanceof ClassicsFooter) && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** Every text shown under view, one per line. */
    protected static String shownText(View view) {
        StringBuilder text = new StringBuilder();
        collectText(view, text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
