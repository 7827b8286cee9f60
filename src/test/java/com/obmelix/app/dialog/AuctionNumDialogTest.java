/*
 * Tests the auction number dialog hosted by the rules detail screen. Its sort label starts as
 * ascending and flips with each click on the sort row. After a dismiss and a second show, the row
 * still works.
 */
package com.obmelix.app.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.obmelix.app.activity.ThirtySecondDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AuctionNumDialogTest extends ShopTest {

    @Test
    public void sortLabelSwitchesBetweenAscendingAndDescending() {
        AuctionNumDialog dialog = new AuctionNumDialog(Robolectric.buildActivity(ThirtySecondDetailActivity.class).setup().get(), null);
        dialog.show();
        TextView label = dialog.findViewById(R.id.tv_paixu);
        assertEquals("正序", label.getText().toString());

        dialog.findViewById(R.id.ll_paixu).performClick();
        assertEquals("降序", label.getText().toString());
        // Idling the main looper runs whatever the first click posted before the second click, so
        // the toggle back starts from a settled state.
        shadowOf(getMainLooper()).idle();
        dialog.findViewById(R.id.ll_paixu).performClick();
        assertEquals("正序", label.getText().toString());
    }

    @Test
    public void showsAgainAfterItWasDismissed() {
        AuctionNumDialog dialog = new AuctionNumDialog(Robolectric.buildActivity(ThirtySecondDetailActivity.class).setup().get(), null);
        dialog.show();
        dialog.dismiss();
        // Showing the dialog again after dismissing it checks that click handling still works on
        // the reshown dialog.
        dialog.show();

        dialog.findViewById(R.id.ll_paixu).performClick();
        assertEquals("降序", ((TextView) dialog.findViewById(R.id.tv_paixu)).getText().toString());
    }
}
