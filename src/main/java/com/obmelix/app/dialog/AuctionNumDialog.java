/*
 * Shows a panel on the right edge at full height, holding a three-column grid and a sort label
 * that flips between ascending and descending each time ll_paixu is clicked. All view setup
 * happens in initViews, while initDatas, success and fail have empty bodies.
 */
package com.obmelix.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obmelix.app.R;
import com.obmelix.app.base.BaseDialog;
import com.obmelix.app.bean.MyAuction;

import org.json.JSONObject;

public class AuctionNumDialog extends BaseDialog {

    @Bind(R.id.tv_total_num)
    TextView tv_total_num;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_paixu)
    TextView tv_paixu;
    @Bind(R.id.rec_auction_num)
    RecyclerView rec_auction_num;

    private Activity context;
    private MyAuction myAuction;

    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException at construction.
     */
    public AuctionNumDialog(Context context, MyAuction myAuction) {
        super(context, R.style.MyDialog3);
        this.context = (Activity) context;
        this.myAuction = myAuction;
    }

    @Override
    protected int setGravity() {
        return Gravity.RIGHT;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_auction_num;
    }

    @Override
    protected void initViews() {
        // Zero decor padding, wrap-content width and match-parent height, together with the RIGHT
        // gravity from setGravity, make the window a full-height strip on the right edge that is
        // as wide as its content.
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rec_auction_num.setLayoutManager(layoutManager);
    }

    @Override
    protected void initDatas() {

    }

    @OnClick({R.id.ll_paixu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_paixu:
                // Only the label text changes: "正序" (ascending) becomes "降序" (descending) and
                // back. The "正序" check runs first, and a label holding neither string keeps its
                // text.
                String sortLabel = tv_paixu.getText().toString().trim();
                if (sortLabel.contains("正序")) {
                    tv_paixu.setText("降序");
                } else if (sortLabel.contains("降序")) {
                    tv_paixu.setText("正序");
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean isExistData) {

    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {

    }
}
