/*
 * Drives the main screen's home tab under Robolectric against the test server from ShopTest. It
 * checks the banner, sections, hot list and guessing grid, the signed-in auction and collection
 * tabs, and the response to live-price socket messages. openHome builds MainActivity and keeps the
 * controller, activity and HomeFragment in fields. It then waits for both lists to fill and for
 * the fragment's socket to connect. The other helpers read that fragment's private home bean
 * through reflection. Bids go straight to the socket server from a separate client, so the tests
 * watch the pushed update reach the fragment.
 */
package com.obmelix.app.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.obmelix.app.activity.GoodsDetailNewActivity;
import com.obmelix.app.activity.MainActivity;
import com.obmelix.app.bean.Home;
import com.obmelix.app.fragment.home.HomeLikeFragment;
import com.obmelix.app.fragment.home.HomeMyAuctionFragment;
import com.obmelix.app.fragment.home.HomeMyCollectionFragment;
import com.rabtman.wsmanager.WsManager;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class HomeFragmentTest extends ShopTest {

    /**
     * Set by each openHome call and replaced by the next one, so every helper below works on the
     * most recently opened screen.
     */
    private ActivityController<MainActivity> started;
    private MainActivity main;
    private HomeFragment home;

    @Test
    public void homeShowsItsSectionsAndFollowsLivePrices() {
        // Masks the signed-in mobile the way the rows show a bidder: the first three and last four
        // digits are kept and the middle four replaced, so 13812345678 becomes 138****5678.
        String name = signIn().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        int bidder = SPUtils.getInstance().getInt("uid");
        // Clearing the preferences opens home as a guest; the uid saved just before still lets the
        // socket bid in that user's name.
        SPUtils.getInstance().clear(true);
        RecyclerView hotting = openHome();

        // The banner's first child is its ViewPager, and it is expected to hold three pages.
        assertEquals(3, ((ViewPager) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0)).getAdapter().getCount());
        String page = shownText(main.findViewById(R.id.coordinator));
        assertTrue(page, page.contains("新人专享") && page.contains("本周热拍") && page.contains("#精华护肤套装#"));
        // Four hot-list rows are bound; freshRow's index is used for both this list and the
        // guessing grid.
        assertEquals(4, hotting.getChildCount());
        int i = freshRow();
        assertTrue(shownText(hotting.getChildAt(i)).contains("暂无出价"));

        // Sent over the socket rather than through the UI, so the new price reaches the page only
        // as a push.
        bid(bidder, order(i));

        RecyclerView like = fragment(HomeLikeFragment.class).getView().findViewById(R.id.rec_item_home);
        // The row is updated in place, so the lambda re-reads it until the pushed price shows.
        waitFor("the new price", () -> shownText(hotting.getChildAt(i)).contains("￥0.10"));
        assertTrue(shownText(hotting.getChildAt(i)).contains(name));
        // The same index in the guessing grid holds the same goods, so that row must also show the
        // price, the masked name and a count of one bidder.
        String row = shownText(like.getChildAt(i));
        assertTrue(row, row.contains("￥0.10") && row.contains(name) && row.contains("1人出价"));
    }

    @Test
    public void signedInTabsListWhatTheUserCollectedAndBidOn() {
        signIn();
        openHome();
        RecyclerView like = fragment(HomeLikeFragment.class).getView().findViewById(R.id.rec_item_home);
        int i = freshRow();
        // Collecting this row makes the collection tab list exactly one entry later on.
        like.getChildAt(i).findViewById(R.id.fl_home_collection).performClick();
        waitFor("the collect reply", () -> String.valueOf(lastToast()).contains("收藏成功"));
        bid(SPUtils.getInstance().getInt("uid"), order(i));
        waitFor("the bid", () -> shownText(like.getChildAt(i)).contains("1人出价"));

        ViewGroup tabs = main.findViewById(R.id.tl_7);
        // Tab 1 is the user's auctions; tab 2, further down, is the user's collection.
        tabs.getChildAt(1).performClick();
        RecyclerView bids = fragment(HomeMyAuctionFragment.class).getView().findViewById(R.id.rec_item_home);
        waitFor("my bids", () -> bids.getChildCount() == 1);
        assertTrue(shownText(bids).contains("我出价1次"));
        // The row's button must open the goods detail page for the very round that was bid on,
        // carried as "order_id".
        bids.getChildAt(0).findViewById(R.id.tv_btn).performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(order(i), goods.getIntExtra("order_id", 0));
        tabs.getChildAt(2).performClick();
        RecyclerView collected = fragment(HomeMyCollectionFragment.class).getView().findViewById(R.id.rec_item_home);
        waitFor("my collection", () -> collected.getChildCount() == 1);
        assertTrue(shownText(collected).contains("1人出价"));
    }

    @Test
    public void socketHandlerIgnoresOtherMessages() throws Exception {
        RecyclerView hotting = openHome();
        String before = shownText(hotting.getChildAt(0));
        // Row data shaped like a price update, with values no row shows, so any change it caused
        // would be visible.
        String row = new JSONObject().put("order_id", order(0)).put("current", "99.00")
                .put("bidder", "x").put("bidders", 5).toString();

        // Each of the four messages differs from a real price update in its type or code, or is
        // not JSON at all; none may change the row.
        home.getMessage(new JSONObject().put("type", "sendList").put("code", 1).put("data", row).toString());
        home.getMessage(new JSONObject().put("type", "sendAll").put("code", 0).put("data", row).toString());
        home.getMessage(new JSONObject().put("type", "success").put("code", 1).put("data", row).toString());
        home.getMessage("not json");
        waitFor("the list", () -> true);

        assertEquals(before, shownText(hotting.getChildAt(0)));
    }

    /** A bid restarts its row's countdown in the guessing grid; the replaced timer, and on leaving every hot-list timer, stops. */
    @Test
    public void replacedAndLeftCountdownsStop() {
        RecyclerView hotting = openHome();
        // Leaving the screen fully; the two seconds of main-looper time that follow would change
        // the list text if any hot-list countdown still ticked.
        started.pause().stop().destroy();
        String left = shownText(hotting);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(left, shownText(hotting));

        signIn();
        openHome();
        RecyclerView like = fragment(HomeLikeFragment.class).getView().findViewById(R.id.rec_item_home);
        // The grid's first round nobody bid on yet (earlier tests' bids may hold both of freshRow's).
        int i = 0;
        // Walks the grid to the first round whose countdown is still above 60, the same test
        // freshRow makes for rows 0 and 1.
        while (ReflectionHelpers.<Home>getField(home, "home").getSpeculate().get(i).getCountdown() <= 60) {
            i++;
        }
        int row = i;
        bid(SPUtils.getInstance().getInt("uid"), order(row));
        waitFor("the bid", () -> shownText(like.getChildAt(row)).contains("1人出价"));
        TextView countdown = like.getChildAt(row).findViewById(R.id.tv_countdown);
        // After 40 simulated seconds the countdown restarted by the bid has run out; a replaced
        // timer still running would write its own later time over it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertEquals("00:00:00", countdown.getText().toString());
    }

    @Test
    public void myBidsTabEmptiesOnceTheRoundIsOver() {
        signIn();
        // The round is then waited for through order/order with status 1, which lists it by goods
        // name while the bid stands.
        bid(1);
        waitFor("the bid", () -> api("order/order", "token", token(), "status", "1").toString().contains("智能手机"));
        openHome();
        ViewGroup tabs = main.findViewById(R.id.tl_7);
        tabs.getChildAt(1).performClick();
        RecyclerView bids = fragment(HomeMyAuctionFragment.class).getView().findViewById(R.id.rec_item_home);
        waitFor("my bids", () -> bids.getChildCount() == 1);

        // Uses the longer wait form, because the round has to run out on the server.
        waitFor("the round's end", 30, () -> !api("order/order", "token", token(), "status", "1").toString().contains("智能手机"));
        // Leaving tab 1 and returning makes it load again, and the finished round must drop out,
        // leaving the list empty and hidden.
        tap(tabs.getChildAt(0));
        tap(tabs.getChildAt(1));
        waitFor("no bids", () -> bids.getAdapter().getItemCount() == 0);
        assertFalse(bids.isShown());
    }

    @Test
    public void tickerRunsAgainWhenTheAppComesBack() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        TextSwitcher ticker = app.get().findViewById(R.id.astv_home);
        // A full pause-to-resume round trip; six seconds of looper time afterwards must change the
        // ticker's current text, which shows it rotates again.
        app.pause().stop().restart().start().resume();

        String shown = ((TextView) ticker.getCurrentView()).getText().toString();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNotEquals(shown, ((TextView) ticker.getCurrentView()).getText().toString());
    }

    private RecyclerView openHome() {
        // Set up fresh for each call; the waits below cover both the HTTP load of the lists and
        // the fragment's socket connection.
        started = Robolectric.buildActivity(MainActivity.class).setup();
        main = started.get();
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        RecyclerView hotting = main.findViewById(R.id.rec_hotting);
        waitFor("the home page", () -> hotting.getChildCount() > 0
                && ((RecyclerView) fragment(HomeLikeFragment.class).getView().findViewById(R.id.rec_item_home)).getChildCount() > 0);
        // Reads the fragment's private socket manager; bids sent before it is CONNECTED would not
        // be pushed to this screen.
        waitFor("the live socket", () -> ReflectionHelpers.<WsManager>getField(home, "wsManager").getCurrentStatus() == WsManager.CONNECTED);
        return hotting;
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        // Finds the first attached fragment of the type; get throws when none is attached.
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    /** Row 0 or 1 (the same goods in the hot list and the guessing grid) whose round nobody bid on lately. */
    private int freshRow() {
        // Treats a countdown above 60 as a round nobody bid on lately; otherwise row 1 is used
        // without being checked.
        return ReflectionHelpers.<Home>getField(home, "home").getSpeculate().get(0).getCountdown() > 60 ? 0 : 1;
    }

    private int order(int row) {
        return ReflectionHelpers.<Home>getField(home, "home").getSpeculate().get(row).getOrder_id();
    }

    /** A live bid as the detail page places it: the "auction" message on the live-price socket. */
    private static void bid(int uid, int order) {
        // The socket server listens on the port just after SERVER's HTTP port. The message is sent
        // once the socket opens and is never awaited, so callers wait on the UI instead.
        new OkHttpClient().newWebSocket(new Request.Builder().url("ws://127.0.0.1:" + (SERVER.port() + 1)).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                socket.send("{\"type\":\"auction\",\"user_id\":" + uid + ",\"order_id\":" + order + "}");
            }
        });
    }
}
