/*
 * Checks that the profile tab shows the signed-in user's ID, masked mobile, level and three coin
 * balances with their colours. It then checks that two entries open MyAuctionActivity on the right
 * tab and that a nickname changed on the server appears after the tab is shown again. The text and
 * color helpers read views of the MainActivity kept in the field.
 */
package com.obmelix.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.obmelix.app.activity.MainActivity;
import com.obmelix.app.activity.MyAuctionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MeFragmentTest extends ShopTest {

    private MainActivity main;

    @Test
    public void showsProfileBalancesAndOpensTheOrderLists() {
        String mobile = signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_me);

        waitFor("the profile", () -> ("ID:" + mobile).equals(text(R.id.tv_me_id)));
        // Masking keeps the first three and last four digits, as 13812345678 becomes 138****5678.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), text(R.id.tv_personal_phone));
        assertEquals("青铜会员", text(R.id.tv_vip_name));
        assertEquals("100", text(R.id.tv_give_coin));
        // The two coin counters are told apart by colour as well as by value: the balance of 100
        // in red and the 0 in gray.
        assertEquals(color(R.color.red_FF0054), ((TextView) main.findViewById(R.id.tv_give_coin)).getCurrentTextColor());
        assertEquals("0", text(R.id.tv_take_coin));
        assertEquals(color(R.color.gray_d4d4d4), ((TextView) main.findViewById(R.id.tv_take_coin)).getCurrentTextColor());
        assertEquals("0", text(R.id.tv_shopping_coin));

        click(main, R.id.ll_my_auctioned);
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAuctionActivity.class.getName(), orders.getComponent().getClassName());
        // Each order entry opens the same activity, picking the list through the "tab" extra: 2
        // here, 4 for the sign-for entry.
        assertEquals(2, orders.getIntExtra("tab", -1));
        click(main, R.id.ll_my_sign_for);
        assertEquals(4, shadowOf(main).getNextStartedActivity().getIntExtra("tab", -1));

        // The first show loads the profile twice (onStart, and onHiddenChanged from the tab switch's
        // hide and show): a late reply of those, handled after the reload's, would show the old name.
        waitFor("the profile's second load", () -> !loading("personal/index"));
        // Renamed through the API directly, so only the reload on showing the tab again can bring
        // the new name.
        api("personal/editname", "nickname", "拍友小张", "token", SPUtils.getInstance().getString("token"));
        click(main, R.id.ll_home);
        click(main, R.id.ll_me);
        waitFor("the new nickname", () -> "拍友小张".equals(text(R.id.tv_personal_phone)));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int color(int id) {
        return main.getResources().getColor(id);
    }
}
