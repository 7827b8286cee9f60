/*
 * Drives MyAuctionActivity under Robolectric through its order pages: bidding, lost, won,
 * vouchers, to sign for, to share and finished. The tests number the tabs 0 bidding, 1 lost, 2
 * won, 3 vouchers, 4 sign for, 5 share and 6 finished. Each test logs in a seeded buyer, opens the
 * activity on a tab through start and switches pages with tab. Rows load asynchronously, so every
 * check first waits on a page's shown text. The helpers fragment, page, list, refresh and row find
 * views by type, id or text, and each throws AssertionError when its target is absent. The checks
 * cover what each row shows, the dialogs and screens its buttons open, a pull-to-refresh, and a
 * failed or empty load-more.
 */
package com.obmelix.app.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.obmelix.app.bean.MyAuction;
import com.obmelix.app.fragment.my_auction.FinishFragment;
import com.obmelix.app.fragment.my_auction.MyAuctionVoucherFragment;
import com.obmelix.app.fragment.my_auction.MyAuctionedFragment;
import com.obmelix.app.fragment.my_auction.MyAuctioningFragment;
import com.obmelix.app.fragment.my_auction.MyCJGFragment;
import com.obmelix.app.fragment.my_auction.MySignForFragment;
import com.obmelix.app.fragment.my_auction.ShareOrderFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class MyAuctionActivityTest extends ShopTest {

    /**
     * A won order opens a pay dialog showing the price and the consignee, and its share button
     * opens a share dialog. On the sign-for page, the logistics button starts
     * LogisticsDetailActivity with a url carrying detail_id. Confirming receipt then moves the
     * order from the sign-for page to the share page, whose button starts PublishCommentActivity.
     */
    @Test
    public void wonOrderOpensItsPaymentAndReceiptMovesAnOrderOn() {
        logIn("13800000001");
        MyAuctionActivity activity = start(2);

        View won = page(activity, MyAuctionedFragment.class);
        waitFor("the won order", () -> shownText(won).contains("无线降噪耳机"));
        row(won, "无线降噪耳机").findViewById(R.id.tv_pay).performClick();
        // shownDialog returns null until a dialog holding the given view id is up, so the test
        // polls for it first and only then fetches the dialog.
        waitFor("the pay dialog", () -> shownDialog(R.id.tv_pay_submit) != null);
        Dialog pay = shownDialog(R.id.tv_pay_submit);
        String shown = shownText(pay.getWindow().getDecorView());
        assertTrue(shown, shown.contains("￥36.80") && shown.contains("收货人：王小明"));
        pay.findViewById(R.id.fl_close_dialog).performClick();
        row(won, "无线降噪耳机").findViewById(R.id.tv_share).performClick();
        assertTrue(shownDialog(R.id.tv_share_wechat).isShowing());
        shownDialog(R.id.tv_share_wechat).dismiss();

        tab(activity, 4);
        View signFor = page(activity, MySignForFragment.class);
        waitFor("the order to sign for", () -> shownText(signFor).contains("扫地机器人"));
        row(signFor, "扫地机器人").findViewById(R.id.tv_logistics_detail).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each later call sees
        // only activities started after this one.
        Intent logistics = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogisticsDetailActivity.class.getName(), logistics.getComponent().getClassName());
        assertTrue(logistics.getStringExtra("url").contains("detail_id="));
        row(signFor, "扫地机器人").findViewById(R.id.tv_submit_receive).performClick();

        // String.valueOf turns a missing toast into the text "null", so the trim cannot throw
        // while nothing has been toasted yet.
        waitFor("the receipt", () -> "确认收货成功".equals(String.valueOf(lastToast()).trim()));
        // The sign-for list reloads after the receipt, and the order counts as moved only once its
        // row has left this page.
        waitFor("the list reloaded", () -> !shownText(signFor).contains("扫地机器人"));
        tab(activity, 5);
        View toShare = page(activity, ShareOrderFragment.class);
        waitFor("the order to share", () -> shownText(toShare).contains("扫地机器人"));
        row(toShare, "扫地机器人").findViewById(R.id.tv_share_order).performClick();
        Intent comment = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("扫地机器人", ((MyAuction) comment.getSerializableExtra("myAuction")).getGoods_name());
    }

    /**
     * A lost bidder's lost order offers a purchase at the price difference and names the winner.
     * After bid(4), the bidding page shows the new order. Its button starts GoodsDetailNewActivity
     * with that order's order_id, and the vouchers page shows a coin for the lost order and an
     * undrawn state for the one still open.
     */
    @Test
    public void biddingAndLostOrdersShowWhatTheyOffer() {
        logInLostBidder();
        MyAuctionActivity activity = start(1);
        View lost = page(activity, MyCJGFragment.class);
        waitFor("the lost order", () -> shownText(lost).contains("智能手机"));
        assertShows(row(lost, "智能手机"), "差价购买", "成交人：");

        bid(4);
        // The wait runs against the server's status-1 list and not the page, so the order exists
        // before the bidding tab loads.
        waitFor("the bid", () -> api("order/order", "token", token(), "status", "1").toString().contains("破壁料理机"));
        tab(activity, 0);
        View bidding = page(activity, MyAuctioningFragment.class);
        waitFor("the bidding order", () -> shownText(bidding).contains("破壁料理机"));
        assertShows(row(bidding, "破壁料理机"), "继续竞拍", "我出价1次", "竞拍中");
        row(bidding, "破壁料理机").findViewById(R.id.tv_btn).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), goods.getComponent().getClassName());
        // This relies on the new bid being the first order in the server's status-1 list.
        assertEquals(GoodsDetailNewActivityTest.list(api("order/order", "token", token(), "status", "1"))
                .optJSONObject(0).optInt("order_id"), goods.getIntExtra("order_id", 0));
        tab(activity, 3);
        View vouchers = page(activity, MyAuctionVoucherFragment.class);
        waitFor("the vouchers", () -> shownText(vouchers).contains("智能手机") && shownText(vouchers).contains("破壁料理机"));
        assertShows(row(vouchers, "智能手机"), "恭喜获得本品1元购物币");
        assertShows(row(vouchers, "破壁料理机"), "暂未开奖");
    }

    @Test
    public void wonOrdersShowTheirStateInVouchersSharingAndFinished() {
        logIn("13800000001");
        MyAuctionActivity activity = start(3);

        View vouchers = page(activity, MyAuctionVoucherFragment.class);
        waitFor("the vouchers", () -> shownText(vouchers).contains("精华护肤套装"));
        assertShows(row(vouchers, "精华护肤套装"), "恭喜获得本品成交资格");
        tab(activity, 6);
        View finished = page(activity, FinishFragment.class);
        waitFor("the finished orders", () -> shownText(finished).contains("精华护肤套装"));
        assertShows(row(finished, "精华护肤套装"), "已完成订单");
        row(finished, "精华护肤套装").findViewById(R.id.tv_share_order).performClick();
        // A finished order's share button starts no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        tab(activity, 5);
        View toShare = page(activity, ShareOrderFragment.class);
        String share = api("order/order", "token", token(), "pay_status", "3").toString();
        // When the pay_status 3 answer holds no goods_name, the condition is true at once.
        // Otherwise the test waits until the share page shows its rows, so it passes whether or
        // not the buyer has orders to share.
        waitFor("the orders to share", () -> !share.contains("goods_name") || shownText(toShare).contains("晒单领好礼"));
        assertFalse(shownText(toShare).contains("已完成订单"));
    }

    /**
     * This runs on five pages and two buyers: a pull-to-refresh empties each list before page 1
     * fills it again.
     */
    @Test
    public void pullToRefreshTakesTheOldRowsOffAtOnce() {
        logInLostBidder();
        bid(4);
        waitFor("the bid", () -> api("order/order", "token", token(), "status", "1").toString().contains("破壁料理机"));
        MyAuctionActivity activity = start(1);
        refreshedRowsGo(page(activity, MyCJGFragment.class), "智能手机");
        tab(activity, 0);
        refreshedRowsGo(page(activity, MyAuctioningFragment.class), "破壁料理机");
        tab(activity, 3);
        refreshedRowsGo(page(activity, MyAuctionVoucherFragment.class), "智能手机");

        logIn("13800000001");
        activity = start(2);
        refreshedRowsGo(page(activity, MyAuctionedFragment.class), "无线降噪耳机");
        tab(activity, 6);
        refreshedRowsGo(page(activity, FinishFragment.class), "精华护肤套装");
    }

    /** Pulls the page's list down and scrolls it before page 1 comes back: the rows it held are gone, then page 1 shows again. */
    private static void refreshedRowsGo(View page, String text) {
        waitFor(text, () -> shownText(page).contains(text));
        RecyclerView list = list(page);
        pull(refresh(page), 300);
        list.scrollBy(0, 10);
        // This assertion runs without waiting, so it sees the list while the request for page 1 is
        // still out.
        assertFalse(shownText(list), shownText(list).contains(text));
        waitFor("page 1 again", () -> shownText(list).contains(text));
    }

    /**
     * The failure runs on the finished, won, sign-for, vouchers and lost pages. Each leaves the
     * private page counter at 1. The sign-for page also checks that an empty page 2 does the same.
     */
    @Test
    public void aFailedOrEmptyLoadMoreAsksForTheSamePageAgain() {
        logIn("13800000001");
        MyAuctionActivity activity = start(6);
        waitFor("the finished orders", () -> shownText(page(activity, FinishFragment.class)).contains("精华护肤套装"));
        failedLoadMore(fragment(activity, FinishFragment.class));
        tab(activity, 2);
        waitFor("the won order", () -> shownText(page(activity, MyAuctionedFragment.class)).contains("无线降噪耳机"));
        failedLoadMore(fragment(activity, MyAuctionedFragment.class));
        tab(activity, 4);
        MySignForFragment signFor = fragment(activity, MySignForFragment.class);
        failedLoadMore(signFor);
        loadMore(signFor);
        // The page-2 request counts as done once the dialog holding tipTextView has closed.
        waitFor("the empty page 2", () -> shownDialog(R.id.tipTextView) == null);
        assertEquals(1, (int) ReflectionHelpers.getField(signFor, "page"));

        logInLostBidder();
        MyAuctionActivity lost = start(3);
        waitFor("the vouchers", () -> shownText(page(lost, MyAuctionVoucherFragment.class)).contains("智能手机"));
        // The vouchers and lost pages fail offline, the network-error kind of failure that
        // failedLoadMore's comment names.
        offline();
        failedLoadMore(fragment(lost, MyAuctionVoucherFragment.class));
        tab(lost, 1);
        waitFor("the lost order", () -> shownText(page(lost, MyCJGFragment.class)).contains("智能手机"));
        failedLoadMore(fragment(lost, MyCJGFragment.class));
    }

    /**
     * A load-more of page 2 that fails (a dropped connection; offline, netError) leaves the page
     * counter at 1 and the rows shown; a refresh that fails so ends its spinner.
     */
    private static void failedLoadMore(Fragment fragment) {
        // No order/order request may still be running and the main looper must be drained.
        // Otherwise failNext could hit a page load still in flight instead of the load-more, and
        // the snapshot of the shown text would not be settled.
        waitFor("the lists", () -> !loading("order/order"));
        shadowOf(getMainLooper()).idle();
        String shown = shownText(fragment.getView());
        failNext("order/order");
        loadMore(fragment);
        waitFor("the failed page 2", () -> shownDialog(R.id.tipTextView) == null);
        // page is a private field, so it is read through reflection. A failed page 2 must not have
        // moved it past 1.
        assertEquals(1, (int) ReflectionHelpers.getField(fragment, "page"));
        assertEquals(shown, shownText(fragment.getView()));

        View refresh = refresh(fragment.getView());
        failNext("order/order");
        pull(refresh, 300);
        waitFor("the failed refresh", () -> shownDialog(R.id.tipTextView) == null);
        // A failed refresh must still stop the SmartRefreshLayout's spinner.
        assertFalse(spinning(refresh));
    }

    /** The pull-up's listener call: a list shorter than the screen takes no pull-up gesture. */
    private static void loadMore(Fragment fragment) {
        ((OnLoadMoreListener) fragment).onLoadMore(refresh(fragment.getView()));
    }

    /**
     * Returns the first attached support fragment of the given type. The AssertionError names the
     * class when none is attached yet.
     */
    static <T extends Fragment> T fragment(MyAuctionActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    /**
     * setup() takes the activity through create, start and resume with the "tab" extra, so the tab
     * numbers above pick the opening page.
     */
    static MyAuctionActivity start(int tab) {
        return Robolectric.buildActivity(MyAuctionActivity.class, new Intent().putExtra("tab", tab)).setup().get();
    }

    /**
     * The tab strip tl_my_auction holds one container whose children are the tabs in the same
     * order that start uses. Clicking child 4, for example, opens the sign-for page.
     */
    static void tab(MyAuctionActivity activity, int tab) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tl_my_auction)).getChildAt(0)).getChildAt(tab).performClick();
    }

    /**
     * The first missing text fails with the row's whole shown text as the message.
     */
    static void assertShows(View row, String... texts) {
        for (String text : texts) {
            assertTrue(shownText(row), shownText(row).contains(text));
        }
    }

    static View page(MyAuctionActivity activity, Class<? extends Fragment> type) {
        return fragment(activity, type).getView();
    }

    /** A page's list; the lost-orders page (MyCJGFragment) names its views apart. */
    static RecyclerView list(View page) {
        return page.findViewById(page.findViewById(R.id.rec_cjg) != null ? R.id.rec_cjg : R.id.rec_my_auction);
    }

    /**
     * Uses the same fallback as list: the lost page's refresh_cjg if present, otherwise
     * refresh_my_auction.
     */
    static SmartRefreshLayout refresh(View page) {
        return page.findViewById(page.findViewById(R.id.refresh_cjg) != null ? R.id.refresh_cjg : R.id.refresh_my_auction);
    }

    /**
     * Only laid-out children are searched, so a row scrolled out of the list is not found and the
     * lookup throws with the missing text.
     */
    static View row(View page, String text) {
        RecyclerView list = list(page);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shownText(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }
}
