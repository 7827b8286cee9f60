/*
 * Runs the address list and the address form against the server. The tests cover adding, setting
 * the default, editing and deleting, the form's field checks, a failed pull-to-refresh, and a
 * region with no counties. The region is picked by walking the picker dialog's views by index. The
 * results are read back from personal/addressList on the server.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AddressListActivityTest extends ShopTest {

    @Test
    public void addEditSetDefaultAndDeleteAddresses() throws Exception {
        signIn();
        String token = SPUtils.getInstance().getString("token");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // The title's right button starts the form, and the form is then built from that started
        // intent.
        list.findViewById(R.id.fl_title_right).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();

        ReceivingAddressActivity form = Robolectric.buildActivity(ReceivingAddressActivity.class, add).setup().get();
        fill(form, "张三", "13912345678", "深南大道1号");
        // Index 0 on the county wheel, under the first province and city, gives 罗湖区, as the next
        // line asserts.
        pickRegion(form, 0);
        assertEquals("广东省 深圳市 罗湖区", ((TextView) form.findViewById(R.id.tv_city)).getText().toString());
        form.findViewById(R.id.tv_save).performClick();
        waitFor("added", form::isFinishing);
        // A second address goes straight to the server with is_default 0, so the next list has two
        // rows.
        api("personal/address", "token", token, "recipients", "李四", "phone", "13912345679", "area", "330102", "addr", "x", "is_default", "0");

        // A fresh list screen is built so it loads both addresses.
        RecyclerView rows = Robolectric.buildActivity(AddressListActivity.class).setup().get().findViewById(R.id.rec_address);
        waitFor("two rows laid out", () -> rows.getChildCount() == 2);
        assertTrue(shownText(rows).contains("广东省 深圳市 罗湖区深南大道1号"));
        rows.getChildAt(1).findViewById(R.id.ll_default_address).performClick();
        waitFor("set default", () -> "设置成功！".equals(String.valueOf(lastToast()).trim()));
        // defaults joins each row's is_default in server order, so "0,1" means only the second
        // address is the default.
        assertEquals("0,1", defaults(token));

        // The edit row starts its form from this second list screen, so its started intent is read
        // from there.
        AddressListActivity screen = (AddressListActivity) rows.getContext();
        waitFor("reloaded", () -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.ll_edit_address).performClick();
        form = Robolectric.buildActivity(ReceivingAddressActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        EditText name = form.findViewById(R.id.et_receiver);
        // The form fills its fields from the stored address after it is built, so the edits wait
        // until 张三 shows.
        waitFor("the stored address", () -> name.getText().toString().equals("张三"));
        name.setText("王五");
        // County index 1 under the same province and city is 福田区, as the stored area checks below
        // show.
        pickRegion(form, 1);
        form.findViewById(R.id.tv_save).performClick();
        waitFor("edited", form::isFinishing);
        assertTrue(addresses(token).toString().contains("\"recipients\":\"王五\""));
        // The server keeps the area as comma-joined names, not as the spaced text the form shows.
        assertTrue(addresses(token).toString().contains("广东省,深圳市,福田区"));

        rows.getChildAt(1).findViewById(R.id.ll_delete_address).performClick();
        waitFor("deleted", () -> "删除成功！".equals(String.valueOf(lastToast()).trim()));
        // After the delete, the one address left reports is_default 1.
        assertEquals("1", defaults(token));
    }

    @Test
    public void formRefusesMissingFields() {
        signIn();
        ReceivingAddressActivity form = Robolectric.buildActivity(ReceivingAddressActivity.class).setup().get();
        // Each case is name, phone, detail address and the expected toast. The region is still
        // unpicked, so the checks come in order: name, empty phone, phone format, then region.
        String[][] cases = {{"", "13912345678", "a", "请输入收件人姓名！"}, {"张三", "", "a", "请输入手机号！"},
                {"张三", "12345", "a", "请输入正确的手机号！"}, {"张三", "13912345678", "a", "请选择地区！"}};
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2]);
            form.findViewById(R.id.tv_save).performClick();
            assertEquals(c[3], lastToast().trim());
            // The condition is already true, so this only runs the main looper once between cases.
            waitFor("idle", () -> true);
        }
        pickRegion(form, 0);
        fill(form, "张三", "13912345678", "");
        form.findViewById(R.id.tv_save).performClick();
        // With a region picked, an empty detail address is the last check the form makes.
        assertEquals("请输入详细地址！", lastToast().trim());
        // None of the refused saves reached the server.
        assertEquals(0, addresses(SPUtils.getInstance().getString("token")).length());
    }

    @Test
    public void aFailedRefreshEndsItsSpinner() {
        signIn();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // The first load has to end first, so the one failing call is the pull's refresh.
        waitFor("the list", () -> !loading("personal/addressList"));
        View refresh = list.findViewById(R.id.refresh_address);
        offline();
        // No network plus a dropped call sends the screen to netError, which shows 网络错误 in the
        // loading layout.
        failNext("personal/addressList");
        // A 300 px downward drag is a pull to refresh.
        pull(refresh, 300);
        waitFor("the error view", () -> shownText(list.findViewById(R.id.loadingLayout)).contains("网络错误"));
        // The error path must also hide the refresh header.
        assertFalse(spinning(refresh));
    }

    @Test
    public void aCityWithoutCountiesIsPickedByItsName() {
        signIn();
        // The form's region data is replaced by one province whose only city has an empty county
        // list.
        SPUtils.getInstance().put("jsonData", "[{\"name\":\"广东省\",\"city\":[{\"name\":\"东莞市\",\"county\":[]}]}]");
        ReceivingAddressActivity form = Robolectric.buildActivity(ReceivingAddressActivity.class).setup().get();
        pickRegion(form, 0);
        // With no county to take, the text ends at the city's name.
        assertEquals("广东省 东莞市", ((TextView) form.findViewById(R.id.tv_city)).getText().toString());
    }

    private static void fill(ReceivingAddressActivity form, String name, String phone, String addr) {
        ((EditText) form.findViewById(R.id.et_receiver)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_address)).setText(addr);
    }

    /** Opens the region picker and takes the first province and city and the county at index county. */
    private static void pickRegion(ReceivingAddressActivity form, int county) {
        form.findViewById(R.id.ll_city).performClick();
        waitFor("the region picker", () -> picker() != null);
        ViewGroup root = (ViewGroup) picker().findViewById(android.R.id.content);
        // Child 2 of the picker's layout holds the three wheels, and wheel 2 is the county.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(2);
        ((NumberPicker) wheels.getChildAt(2)).setValue(county);
        View ok = ((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getChildAt(2);
        // The button's text is checked because the path to it is built from fixed child indexes.
        assertEquals("确定", ((TextView) ok).getText().toString());
        ok.performClick();
    }

    /** The showing picker dialog (the waiting dialog may show too). */
    private static Dialog picker() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The picker is found by its 确定 text, so a waiting dialog showing at the same time is
            // skipped.
            if (dialog.isShowing() && shownText(dialog.getWindow().getDecorView()).contains("确定")) {
                return dialog;
            }
        }
        return null;
    }

    private static JSONArray addresses(String token) {
        try {
            // data holds the list as a JSON string, so it is parsed a second time.
            return new JSONArray(api("personal/addressList", "token", token).getString("data"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String defaults(String token) {
        StringBuilder s = new StringBuilder();
        JSONArray a = addresses(token);
        for (int i = 0; i < a.length(); i++) {
            // optInt gives 0 when a row has no is_default.
            s.append(i > 0 ? "," : "").append(a.optJSONObject(i).optInt("is_default"));
        }
        return s.toString();
    }
}
