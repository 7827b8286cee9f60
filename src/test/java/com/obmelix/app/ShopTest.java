package com.obmelix.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obmelix.server.ShopServer;
import com.umeng.socialize.sina.helper.MD5;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
     * ButterKnife ignores clicks until a runnable its last click posted has run; Robolectric drops
     * what is still queued when a test ends, so each test lets the main looper run its queue.
     */
    @After
    public void runPendingTasks() {
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: the server answers on OkHttp's threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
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
        JSONObject reply = api("user/login", "account", mobile, "password", "12345678");
        try {
            assertEquals(reply.toString(), 1, reply.getInt("code"));
            JSONObject user = new JSONObject(reply.getString("data")).getJSONObject("userinfo");
            SPUtils.getInstance().put("uid", user.getInt("id"));
            SPUtils.getInstance().put("token", user.getString("token"));
            SPUtils.getInstance().put("islogin", true);
            SPUtils.getInstance().put("isfirst", false);
            return mobile;
        } catch (Exception e) {
            throw new AssertionError(reply.toString(), e);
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
