package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyCollectionActivityTest extends ShopTest {

    @Test
    public void listsCollectedGoodsAndCancelRemovesTheRow() throws Exception {
        signIn();
        String token = SPUtils.getInstance().getString("token");
        api("Collect/collect", "goods_id", "1", "token", token);
        api("Collect/collect", "goods_id", "2", "token", token);
        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rec_my_collection);

        waitFor("two rows", () -> list.getAdapter().getItemCount() == 2);
        waitFor("rows laid out", () -> list.getChildCount() == 2);
        String shown = shownText(list);
        assertTrue(shown, shown.contains("人出价"));

        list.getChildAt(0).findViewById(R.id.fl_cancel_collection).performClick();
        waitFor("one row", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, new org.json.JSONArray(api("collect/mycollect", "token", token).getString("data")).length());
    }
}
