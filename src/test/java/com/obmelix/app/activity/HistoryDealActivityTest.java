/*
 * Opens the past-deals list for goods 3, checks its title, and checks that the rows show a buyer
 * and a ￥58.20 price once the server's deals arrive.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HistoryDealActivityTest extends ShopTest {

    @Test
    public void listsThePastDealsOfTheGoods() {
        HistoryDealActivity deals = Robolectric.buildActivity(HistoryDealActivity.class,
                new Intent().putExtra("goods_id", 3)).setup().get();
        assertEquals("往期成交", ((TextView) deals.findViewById(R.id.tv_title_txt)).getText().toString());

        View rows = deals.findViewById(R.id.rec_history_deal);
        // Rows load asynchronously, so the test waits for a buyer label before checking the price;
        // the full row text is the failure message.
        waitFor("the deals", () -> shownText(rows).contains("成交人：拍友小明"));
        assertTrue(shownText(rows), shownText(rows).contains("￥58.20"));
    }
}
