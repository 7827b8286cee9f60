/*
 * Tests the auction goods detail pages against the test server and its live-price socket. Public
 * static helpers unwrap the server's data field, find a round nobody has bid on, open a page and
 * wait for its details, and read a round's current price. The tests move from a past deal to the
 * open round, collect and uncollect, check signed-out refusals, spend bids until the purse is
 * empty, step an empty count, and check the older GoodsDetailActivity page.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import java.math.BigDecimal;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class GoodsDetailNewActivityTest extends ShopTest {

    /**
     * Reads the reply's data field as text and parses it as an object. A parse failure becomes an
     * AssertionError that carries the whole reply, so the failure shows what the server sent.
     */
    public static JSONObject data(JSONObject reply) {
        try {
            return new JSONObject(reply.getString("data"));
        } catch (Exception e) {
            throw new AssertionError(reply.toString(), e);
        }
    }

    /**
     * Same as data, for replies whose data is a list.
     */
    public static JSONArray list(JSONObject reply) {
        try {
            return new JSONArray(reply.getString("data"));
        } catch (Exception e) {
            throw new AssertionError(reply.toString(), e);
        }
    }

    /**
     * The goods' open round once nobody has bid on it: an earlier test's bid ends its round
     * count_down seconds later, maybe in the middle of this test, and a fresh round takes its place.
     */
    public static int round(int goodsId) {
        // Uses a one-element array because the lambda cannot assign a local; it hands the last
        // round checked back to the caller.
        int[] round = new int[1];
        // Asks for the goods' next order until its details report bid 0. The larger limit of 40
        // leaves room for an earlier round to close.
        waitFor("a round nobody bid on", 40, () -> {
            round[0] = data(api("goods/nextOrder", "goods_id", String.valueOf(goodsId))).optInt("order_id");
            return data(api("goods/details", "order_id", "" + round[0])).optInt("bid") == 0;
        });
        return round[0];
    }

    public static GoodsDetailNewActivity open(Intent intent) {
        GoodsDetailNewActivity page = Robolectric.buildActivity(GoodsDetailNewActivity.class, intent).setup().get();
        // The goods name filling in shows that the details request has been answered.
        waitFor("the details", () -> text(page, R.id.tv_goods_name).length() > 0);
        return page;
    }

    public static GoodsDetailNewActivity open(int orderId) {
        return open(new Intent().putExtra("order_id", orderId));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String masked(String mobile) {
        // Keeps the first three digits and everything from index 7, with four stars between, so
        // 13800000001 becomes 138****0001; pages and server show bidders this way.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    public static BigDecimal price(int round) {
        // Parses the current field as text into a BigDecimal, so adding 0.10 to it gives an exact
        // decimal string.
        return new BigDecimal(data(api("goods/details", "order_id", "" + round)).optString("current"));
    }

    /** Opens the page of a round once its live-price socket has joined the round. */
    static GoodsDetailNewActivity live(int round) {
        GoodsDetailNewActivity page = open(round);
        // tv_wg gets text only once the socket has joined the round, which comes after the details
        // load.
        waitFor("the live price", () -> text(page, R.id.tv_wg).length() > 0);
        return page;
    }

    @Test
    public void pastDealLeadsToTheOpenRoundWhereCollectingAndBiddingShowOnThePage() {
        String mobile = signIn();
        int pastDeal = list(api("goods/recently", "goods_id", "5")).optJSONObject(0).optInt("order_id");
        GoodsDetailNewActivity past = open(pastDeal);
        View tabs = past.findViewById(R.id.fl_goods_detail);
        waitFor("the comments", () -> shownText(tabs).contains("护肤套装收到了，很划算！"));
        ((ViewGroup) past.findViewById(R.id.tl_7)).getChildAt(1).performClick();
        waitFor("the past deals", () -> shownText(tabs).contains("成交人：拍友小明"));
        // A closed round hides the bid button.
        assertEquals(View.GONE, past.findViewById(R.id.ll_chujia).getVisibility());

        past.findViewById(R.id.tv_next).performClick();
        // tv_next finishes this page and starts another one for the goods' open round, and that
        // round's id must match round(5).
        waitFor("the next round", past::isFinishing);
        Intent next = shadowOf(past).getNextStartedActivity();
        int round = round(5);
        assertEquals(round, next.getIntExtra("order_id", 0));

        GoodsDetailNewActivity page = open(next);
        assertEquals("精华护肤套装", text(page, R.id.tv_goods_name));
        assertEquals("1拍币/次", text(page, R.id.tv_poundage));
        page.findViewById(R.id.ll_collect).performClick();
        waitFor("collected", () -> text(page, R.id.tv_collect).equals("已收藏"));
        String token = SPUtils.getInstance().getString("token");
        assertEquals(5, list(api("collect/mycollect", "token", token)).optJSONObject(0).optInt("goods_id"));

        waitFor("the live price", () -> text(page, R.id.tv_wg).length() > 0);
        // The expected price is the server's current price, read before the bid, plus one 0.10
        // step with a ￥ prefix; a current price of 12.30 expects ￥12.40.
        String raised = "￥" + price(round).add(new BigDecimal("0.10"));
        page.findViewById(R.id.ll_chujia).performClick();
        waitFor("the pushed price", () -> text(page, R.id.tv_now_price).equals(raised));
        // The tip text names the bidder by masked mobile and doubles as the failure message.
        assertTrue(text(page, R.id.rtv_tips), text(page, R.id.rtv_tips).contains(masked(mobile)));
        assertEquals(masked(mobile), data(api("goods/details", "order_id", "" + round))
                .optJSONArray("bidder").optJSONObject(0).optString("nickname"));

        page.findViewById(R.id.ll_offer_record).performClick();
        // Builds the records screen from the intent the page started, because the click only
        // records that intent.
        OfferRecordActivity records = Robolectric.buildActivity(OfferRecordActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        waitFor("the bid records", () -> shownText(records.findViewById(R.id.rec_offer_record)).contains(masked(mobile)));
    }

    @Test
    public void collectingTogglesOnThePageAndOnTheServer() {
        signIn();
        String token = SPUtils.getInstance().getString("token");
        GoodsDetailNewActivity page = open(round(6));
        assertEquals("收藏", text(page, R.id.tv_collect));
        page.findViewById(R.id.ll_collect).performClick();
        waitFor("collected", () -> text(page, R.id.tv_collect).equals("已收藏"));

        GoodsDetailNewActivity again = open(round(6));
        // The second page for the same round shows the state fetched from the server, so the
        // earlier collect was saved there.
        assertEquals("已收藏", text(again, R.id.tv_collect));
        again.findViewById(R.id.ll_collect).performClick();
        waitFor("no longer collected", () -> text(again, R.id.tv_collect).equals("收藏"));
        // After uncollecting, the account's collection on the server is empty.
        assertEquals(0, list(api("collect/mycollect", "token", token)).length());
    }

    @Test
    public void signedOutBiddingAndCollectingAskToLogIn() {
        GoodsDetailNewActivity page = open(round(6));
        page.findViewById(R.id.ll_collect).performClick();
        // No sign-in here. The collect refusal arrives as a toast and is awaited, while the bid
        // click's redirect to LoginActivity is checked at once.
        waitFor("the refusal", () -> String.valueOf(lastToast()).contains("请先登录"));

        page.findViewById(R.id.ll_chujia).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bidsLeftShowUntilSpentAndAnEmptyPurseIsRefused() {
        signIn();
        // The first sign-in only supplies the rival's uid; the second sign-in is the account that
        // bids.
        int rival = SPUtils.getInstance().getInt("uid");
        signIn();
        int round = round(3);
        GoodsDetailNewActivity page = live(round);
        ((EditText) page.findViewById(R.id.et_num)).setText("100");
        page.findViewById(R.id.ll_chujia).performClick();
        // With a count of 100, the page shows 99 bids left and marks the button as bid placed.
        waitFor("the bids left", () -> text(page, R.id.tv_goods_detail_num).equals("剩余99次"));
        assertEquals("已出价", text(page, R.id.tv_chujia_tips));

        BigDecimal before = price(round);
        // A plain socket on the port after the HTTP one tells the server that the rival bids 100
        // times on this round. The page's button must go back to plain bidding once it is outbid.
        new OkHttpClient().newWebSocket(new Request.Builder().url("ws://127.0.0.1:" + (SERVER.port() + 1)).build(),
                new WebSocketListener() { }).send("{\"type\":\"auction\",\"order_id\":" + round
                + ",\"user_id\":" + rival + ",\"frequency\":100}");
        waitFor("the rival's bids", () -> text(page, R.id.tv_chujia_tips).equals("出价"));
        // 19.90 is 199 steps of 0.10 above the price read before the rival's bids.
        assertEquals(before.add(new BigDecimal("19.90")), price(round));

        page.findViewById(R.id.ll_chujia).performClick();
        // With the bids spent, the next bid is refused with a prompt to recharge.
        waitFor("the refusal", () -> String.valueOf(lastToast()).contains("拍币不足，请先充值"));
    }

    @Test
    public void anEmptyCountStepsUpFromOne() {
        GoodsDetailNewActivity page = open(round(6));
        EditText count = page.findViewById(R.id.et_num);
        count.setText("");
        tap(page.findViewById(R.id.tv_minus));
        tap(page.findViewById(R.id.tv_add));
        // Starting from empty, minus then plus ends at 2, so minus on an empty count gives 1 and
        // plus adds one.
        assertEquals("2", count.getText().toString());

        // The older page takes a goods id under intent_goods_id, not an order id.
        GoodsDetailActivity old = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("intent_goods_id", 6)).setup().get();
        EditText oldCount = old.findViewById(R.id.et_num);
        oldCount.setText("");
        tap(old.findViewById(R.id.tv_minus));
        tap(old.findViewById(R.id.tv_add));
        assertEquals("2", oldCount.getText().toString());
    }

    /** The older detail page (GoodsDetailActivity) bids an empty count as one bid, lists the round's bids and keeps one countdown. */
    @Test
    public void theOlderDetailPageBidsListsTheBidsAndKeepsOneCountdown() {
        String mobile = signIn();
        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("intent_goods_id", 2)).setup().get();
        // The bid-count label ends with 条 once the live round has loaded.
        waitFor("the live round", () -> text(page, R.id.tv_chujia_num).endsWith("条"));
        ((EditText) page.findViewById(R.id.et_num)).setText("");
        tap(page.findViewById(R.id.ll_auction_submit));
        waitFor("the bid records", () -> shownText(page.findViewById(R.id.rec_goods_detail_top)).contains(masked(mobile)));
        // Exactly one CountDownTimer tick is pending, so loading the round started only one
        // countdown.
        assertEquals(1, countdowns());
    }

    /** The ticks that CountDownTimers have waiting on the main looper: one for each running countdown. */
    private static int countdowns() {
        int ticks = 0;
        // Walks the main looper's queue as a linked list through the hidden mMessages and next
        // fields. It counts messages whose handler class name starts with
        // android.os.CountDownTimer, which also matches that class's inner handler.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getTarget() != null && m.getTarget().getClass().getName().startsWith("android.os.CountDownTimer")) {
                ticks++;
            }
        }
        return ticks;
    }
}
