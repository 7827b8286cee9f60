/*
 * Tests PublishCommentActivity on the seeded buyer's received cup order. The screen refuses a
 * comment with no pictures, with fewer than three pictures and with empty content. A valid comment
 * finishes the screen, appears in MyCommentOrderActivity and reaches the server with three image
 * addresses. Pictures come in through pick, which taps the grid's add cell and feeds back a picker
 * result.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.obmelix.app.bean.MyAuction;
import com.obmelix.app.util.common.ParseUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class PublishCommentActivityTest extends ShopTest {

    /** The seeded user's received 不锈钢保温杯, ready to share; its pictures' uploads can't reach Qiniu's cloud. */
    @Test
    public void sharesAnOrderWithPicturesAndListsItInMyComments() throws Exception {
        logIn("13800000001");
        String token = com.blankj.utilcode.util.SPUtils.getInstance().getString("token");
        MyAuction cup = null;
        // The loop keeps the last order with that name, and cup stays null if the pay_status 3
        // list has none.
        for (MyAuction a : ParseUtils.parseJsonArray(api("order/order", "token", token, "pay_status", "3").getString("data"), MyAuction.class)) {
            cup = a.getGoods_name().equals("不锈钢保温杯") ? a : cup;
        }
        PublishCommentActivity screen = Robolectric.buildActivity(PublishCommentActivity.class,
                new Intent().putExtra("myAuction", cup)).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rec_take_photo);
        EditText content = screen.findViewById(R.id.et_comment_content);

        content.setText("很好用");
        screen.findViewById(R.id.tv_submit_comment).performClick();
        assertEquals("请上传商品图片！", lastToast().trim());
        pick(screen, grid, 2);
        // Two pictures plus the add cell make three children.
        waitFor("the pictures", () -> grid.getChildCount() == 3);
        assertEquals(ImageView.ScaleType.CENTER_CROP, ((ImageView) grid.getChildAt(0).findViewById(R.id.iv_add_pic)).getScaleType());
        screen.findViewById(R.id.tv_submit_comment).performClick();
        assertEquals("至少上传三张图片！", lastToast().trim());
        pick(screen, grid, 3);
        // Picks of 2 and then 3 leave 4 items in the adapter rather than 6. The posted comment
        // later carries 3 images.
        assertEquals(4, grid.getAdapter().getItemCount());
        content.setText("");
        // An always-true wait, so whatever idling waitFor does runs before the tap.
        waitFor("idle", () -> true);
        screen.findViewById(R.id.tv_submit_comment).performClick();
        assertEquals("请输入评论内容！", lastToast().trim());

        content.setText("很好用");
        waitFor("idle", () -> true);
        screen.findViewById(R.id.tv_submit_comment).performClick();
        waitFor("the comment posted", screen::isFinishing);
        assertEquals("晒单成功", lastToast().trim());

        MyCommentOrderActivity mine = Robolectric.buildActivity(MyCommentOrderActivity.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.rec_my_comment_order);
        waitFor("my comment", () -> shownText(rows).contains("很好用"));
        // The new comment is expected to be the first one in the server's personal/comment list.
        JSONObject saved = new JSONArray(api("personal/comment", "token", token).getString("data")).getJSONObject(0);
        assertEquals("不锈钢保温杯", saved.getString("goods_name"));
        assertEquals(3, saved.getJSONArray("image").length());
        // Each stored image address sits under the comment/ path on the image host.
        assertTrue(saved.toString(), saved.getJSONArray("image").getString(0).startsWith("http://images.shop.example/comment/"));
    }

    /** Taps the add cell and hands count pictures back as the picker's result. */
    private static void pick(Activity screen, RecyclerView grid, int count) throws Exception {
        // Every item must have a view, so that the last child really is the add cell.
        waitFor("the grid", () -> grid.getChildCount() == grid.getAdapter().getItemCount());
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        ArrayList<LocalMedia> pictures = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File f = File.createTempFile("pic", ".jpg");
            // Three bytes are enough here: only the files' paths go into the result.
            Files.write(f.toPath(), new byte[]{1, 2, 3});
            pictures.add(new LocalMedia(f.getPath(), f.getPath()));
        }
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, pictures));
    }
}
