/*
 * Tests MyInformationActivity opened with the signed-in user's profile under "intent_personal".
 * Picking an avatar through the picker result shows a progress dialog and updates the profile's
 * avatar address. The nickname goes through ChangeNickActivity, whose result is handed back to the
 * info screen. Without a profile, the phone row starts nothing.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyInformationActivityTest extends ShopTest {

    @Test
    public void picksAnAvatarAndReportsItsAddressThoughTheUploadCannotReachQiniu() throws Exception {
        signIn();
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class,
                new Intent().putExtra("intent_personal", personal())).setup().get();
        click(info, R.id.ll_avatar);
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A real 8×8 PNG is written to the cache dir, so the picked path points at an image that
        // can be decoded.
        File picture = new File(info.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(picture.getPath(), picture.getPath()));
        // receiveResult delivers the picker's answer as if the user had chosen this file.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // The dialog holding tipTextView is already up as soon as the result arrives, while the
        // upload is still running.
        assertNotNull(shownDialog(R.id.tipTextView));

        waitFor("the avatar reported", () -> toasted("头像修改成功"));
        assertTrue(personal().getAvatar(), personal().getAvatar().startsWith("http://images.shop.example/header/"));
    }

    @Test
    public void changesTheNicknameAndShowsIt() {
        signIn();
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class,
                new Intent().putExtra("intent_personal", personal())).setup().get();
        click(info, R.id.ll_nick);
        Intent open = shadowOf(info).getNextStartedActivity();
        ChangeNickActivity nick = Robolectric.buildActivity(ChangeNickActivity.class, open).setup().get();
        click(nick, R.id.fl_title_right);
        // An empty nickname is refused with a toast and the screen stays open.
        assertTrue(toasted("请输入昵称！"));
        // The padded input comes back trimmed: the checks below expect the name without the
        // surrounding spaces.
        type(nick, R.id.et_nick, " 拍友小张 ");
        click(nick, R.id.fl_title_right);

        waitFor("the nickname saved", nick::isFinishing);
        // Robolectric does not pass results between activities, so ChangeNickActivity's code and
        // intent are handed to the info screen by hand.
        shadowOf(info).receiveResult(open, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("拍友小张", ((TextView) info.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("拍友小张", personal().getNickname());
    }

    @Test
    public void thePhoneRowWithoutAProfileOpensNothing() {
        signIn();
        // Started without "intent_personal".
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        click(info, R.id.ll_phone);
        assertNull(shadowOf(info).getNextStartedActivity());
    }
}
