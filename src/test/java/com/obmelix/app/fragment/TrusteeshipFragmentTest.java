/*
 * Tests the trusteeship tab together with the goods detail page that adds rounds to it. The tests
 * cover adding a round and seeing it listed, bidding from a row and seeing the pushed price, and
 * how the quantity field, queued bids and countdown behave on rebinding. They also check that a
 * failed load-more keeps the page number, that a refresh clears the rows at once and that
 * duplicate or finished rounds are refused. Rounds, prices and pages come from helpers in
 * GoodsDetailNewActivityTest, and the server's trusteeship list is read directly to confirm each
 * add.
 */
package com.obmelix.app.fragment;

import static com.obmelix.app.activity.GoodsDetailNewActivityTest.data;
import static com.obmelix.app.activity.GoodsDetailNewActivityTest.list;
import static com.obmelix.app.activity.GoodsDetailNewActivityTest.masked;
import static com.obmelix.app.activity.GoodsDetailNewActivityTest.open;
import static com.obmelix.app.activity.GoodsDetailNewActivityTest.price;
import static com.obmelix.app.activity.GoodsDetailNewActivityTest.round;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.obmelix.app.activity.GoodsDetailNewActivity;
import com.obmelix.app.activity.MainActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class TrusteeshipFragmentTest extends ShopTest {

    @Test
    public void goodsAddedFromItsPageIsListedAndBidFromTheList() {
        String mobile = signIn();
        int round = round(4);
        open(round).findViewById(R.id.ll_trusteeshiplist).performClick();
        waitFor("the reply", () -> String.valueOf(lastToast()).contains("已加入托管清单"));
        String token = SPUtils.getInstance().getString("token");
        // The server's own list must start with the round just added.
        assertEquals(round, list(api("trusteeship/trusteeshipList", "token", token)).optJSONObject(0).optInt("order_id"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_trusteeship).performClick();
        waitFor("the list", () -> shownText(main.findViewById(R.id.rec_trusteeship)).contains("破壁料理机"));
        View rows = main.findViewById(R.id.rec_trusteeship);
        TrusteeshipFragment tab = (TrusteeshipFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        // The row's bid is checked through the price the socket pushes, so the tab's socket has to
        // be open first.
        waitFor("the live prices", () -> socketOpen(tab));

        // One bid raises the price by 0.10, so a current price of 12.30 is expected to show as
        // ￥12.40.
        String raised = "￥" + price(round).add(new BigDecimal("0.10"));
        rows.findViewById(R.id.tv_btn).performClick();
        waitFor("the pushed price", () -> shownText(rows).contains(raised) && shownText(rows).contains(masked(mobile)));
    }

    /** An emptied quantity steps; bids left queued gray the button out; a row bound again counts on from where it was. */
    @Test
    public void queuedBidsGrayTheButtonAndARowBoundAgainCountsOn() {
        signIn();
        int round = round(4);
        open(round).findViewById(R.id.ll_trusteeshiplist).performClick();
        waitFor("the reply", () -> String.valueOf(lastToast()).contains("已加入托管清单"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_trusteeship).performClick();
        waitFor("the list", () -> shownText(main.findViewById(R.id.rec_trusteeship)).contains("破壁料理机"));
        RecyclerView rows = main.findViewById(R.id.rec_trusteeship);
        waitFor("the live prices", () -> socketOpen(main.getSupportFragmentManager().findFragmentById(R.id.main_fragment)));

        TextView num = row(rows).findViewById(R.id.et_num);
        // An emptied quantity steps as if it were 1, so one tap on add gives 2.
        num.setText("");
        tap(row(rows).findViewById(R.id.tv_add));
        assertEquals("2", num.getText().toString());
        num.setText("3");
        // Three bids are queued: one is placed and two are left, and while any remain the button
        // stops taking clicks.
        tap(row(rows).findViewById(R.id.tv_btn));
        waitFor("the queued bids", () -> shownText(row(rows)).contains("剩余2次"));
        assertFalse(row(rows).findViewById(R.id.tv_btn).isClickable());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        String before = ((TextView) row(rows).findViewById(R.id.cdv_time)).getText().toString();
        rows.getAdapter().notifyItemChanged(0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        String after = ((TextView) row(rows).findViewById(R.id.cdv_time)).getText().toString();
        // Compares fixed-width HH:MM:SS strings, so a smaller string means the rebound row counted
        // on rather than restarting from a larger time.
        assertTrue(before + " then " + after, after.compareTo(before) < 0);
    }

    private static View row(RecyclerView rows) {
        // Looked up anew on each call, since after notifyItemChanged the row may be bound to
        // another view.
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void refreshEmptiesTheShownListAtOnce() {
        signIn();
        // Adds the next rounds of goods 3 to 6, so the tab holds several rows before load-more is
        // called.
        for (int goods = 3; goods <= 6; goods++) {
            api("trusteeship/addTrusteeship", "token", token(), "order_id", data(api("goods/nextOrder", "goods_id", "" + goods)).optString("order_id"));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_trusteeship).performClick();
        waitFor("the list", () -> main.findViewById(R.id.rec_trusteeship) != null
                && ((RecyclerView) main.findViewById(R.id.rec_trusteeship)).getChildCount() > 0);
        RecyclerView rows = main.findViewById(R.id.rec_trusteeship);

        TrusteeshipFragment tab = (TrusteeshipFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        failNext("trusteeship/trusteeshipList");
        // Calls the fragment's handlers directly rather than pulling; after the failed page 2 its
        // private page counter must still be 1.
        tab.onLoadMore((RefreshLayout) main.findViewById(R.id.trusteeship_refresh_layout));
        waitFor("the failed page 2", () -> toasted("服务器异常"));
        assertTrue(rows.isShown());
        assertEquals(1, (int) ReflectionHelpers.getField(tab, "page"));

        tab.onRefresh((RefreshLayout) main.findViewById(R.id.trusteeship_refresh_layout));
        // Scrolling forces a layout right after the refresh, so zero children means the rows were
        // cleared before any reply.
        rows.scrollBy(0, 1);
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void addingTwiceOrAfterTheDealIsRefused() {
        signIn();
        GoodsDetailNewActivity page = open(round(2));
        page.findViewById(R.id.ll_trusteeshiplist).performClick();
        waitFor("the reply", () -> String.valueOf(lastToast()).contains("已加入托管清单"));
        page.findViewById(R.id.ll_trusteeshiplist).performClick();
        waitFor("the refusal", () -> String.valueOf(lastToast()).contains("已在托管清单中"));

        // The first entry in goods 2's recent list is taken as a round already dealt, so adding it
        // must be refused as ended.
        int pastDeal = list(api("goods/recently", "goods_id", "2")).optJSONObject(0).optInt("order_id");
        open(pastDeal).findViewById(R.id.ll_trusteeshiplist).performClick();
        waitFor("the refusal", () -> String.valueOf(lastToast()).contains("本场拍卖已结束"));
    }
}
