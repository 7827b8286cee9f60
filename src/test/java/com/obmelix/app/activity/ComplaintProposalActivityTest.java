/*
 * Drives the complaint and proposal form as a signed-in user. A filled proposal is submitted and
 * the screen closes with a success toast. A missing theme or whitespace-only content is refused
 * with a toast, and the screen stays open.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ComplaintProposalActivityTest extends ShopTest {

    @Test
    public void sendsAProposal() {
        signIn();
        ComplaintProposalActivity screen = Robolectric.buildActivity(ComplaintProposalActivity.class).setup().get();
        // Clicks the rbtn_jy radio button before filling in the theme and content.
        screen.findViewById(R.id.rbtn_jy).performClick();
        ((EditText) screen.findViewById(R.id.et_theme)).setText("物流");
        ((EditText) screen.findViewById(R.id.et_content)).setText("希望发货再快一些");
        screen.findViewById(R.id.tv_submit_proposal).performClick();

        // Submission finishes asynchronously, so the test waits for the screen to close before it
        // reads the toast.
        waitFor("sent", screen::isFinishing);
        assertEquals("提交成功！", lastToast().trim());
    }

    @Test
    public void asksForThemeThenContent() {
        signIn();
        ComplaintProposalActivity screen = Robolectric.buildActivity(ComplaintProposalActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText("内容");
        screen.findViewById(R.id.tv_submit_proposal).performClick();
        // The theme is checked before the content: here the content is filled and the theme is
        // empty, so the theme prompt appears.
        assertEquals("请输入主题！", lastToast().trim());

        ((EditText) screen.findViewById(R.id.et_theme)).setText("主题");
        ((EditText) screen.findViewById(R.id.et_content)).setText("  ");
        waitFor("idle", () -> true);
        screen.findViewById(R.id.tv_submit_proposal).performClick();
        // Content of two spaces is refused like empty content, so the form trims it before the
        // check.
        assertEquals("请输入反馈描述！", lastToast().trim());
        assertFalse(screen.isFinishing());
    }
}
