package com.obmelix.app.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.obmelix.app.activity.ChangeNickActivity;
import com.obmelix.app.activity.LoginActivity;
import com.obmelix.app.activity.MainActivity;
import com.obmelix.app.util.common.AppManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Code -1 ("log in first"): the personal page only marks the user signed out, other calls open LoginActivity. */
public class InternetTest extends ShopTest {

    @Test
    public void expiredTokenOnThePersonalPageOnlySignsOut() {
        SPUtils.getInstance().put("isfirst", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drainStarted();
        SPUtils.getInstance().put("islogin", true);
        SPUtils.getInstance().put("token", "expired");
        click(main, R.id.ll_me);

        waitFor("signed out", () -> !SPUtils.getInstance().getBoolean("islogin"));
        // The first show loads the page twice; a reply handled in the next test would sign that one out.
        waitFor("the second load", () -> !loading("personal/index"));
        assertNull(lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(startedFromRequestContext());
    }

    @Test
    public void expiredTokenElsewhereReportsAndOpensLogin() {
        SPUtils.getInstance().put("token", "expired");
        ChangeNickActivity nick = Robolectric.buildActivity(ChangeNickActivity.class).setup().get();
        drainStarted();
        type(nick, R.id.et_nick, "拍友");
        click(nick, R.id.fl_title_right);

        waitFor("the refusal", () -> toasted("请先登录"));
        assertEquals(LoginActivity.class.getName(), startedFromRequestContext().getComponent().getClassName());
    }

    /** What the screen started while it came up is not the reply's. */
    private static void drainStarted() {
        while (startedFromRequestContext() != null) {
        }
    }

    /** What Internet started: it starts from the screen on top when the reply comes back. */
    private static Intent startedFromRequestContext() {
        return shadowOf(AppManager.getInstance().getTopActivity()).getNextStartedActivity();
    }
}
