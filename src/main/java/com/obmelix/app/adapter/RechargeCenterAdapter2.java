/*
 * Lets the user choose a recharge amount from preset tiles or by typing a custom amount, and
 * reports the chosen amount as a string through the GetValue callback. Rows of type 1001 become
 * OneViewHolder preset tiles and rows of type 1002 become the TWoViewHolder edit row. The shared
 * lastPressIndex holds the adapter position of the selected preset. A tile tap changes it and
 * rebinds all rows, while touching the edit field sets it to -1 so no tile matches. The latest
 * edit-row holder is kept so tile code can clear and restyle it.
 */
package com.obmelix.app.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.obmelix.app.R;

import java.util.ArrayList;

public class RechargeCenterAdapter2 extends RecyclerView.Adapter<RechargeCenterAdapter2.BaseViewHolder> {
    /**
     * Each ItemModel's type field chooses its row layout. replaceAll is the only place rows are
     * added.
     */
    private ArrayList<ItemModel> dataList = new ArrayList<>();
    private OneViewHolder oneViewHolder;
    /**
     * Latest edit-row holder created. Tile clicks clear its text through it, and the selected
     * tile's bind greys its border through it.
     */
    private TWoViewHolder twoViewHolder;

    /**
     * Starts at 0, so the first row is selected by default. A value of -1 means the custom field
     * is active, since no adapter position is negative.
     */
    private int lastPressIndex=0;


    /**
     * Replaces all rows and rebinds. A null or empty list leaves the adapter empty.
     */
    public void replaceAll(ArrayList<ItemModel> list) {
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolder holder = null;
        switch (viewType) {
            case 1001:
                oneViewHolder = new OneViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recharge_center, parent, false));
                holder = oneViewHolder;
                break;
            case 1002:

                twoViewHolder = new TWoViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recharge_center_et, parent, false));
                holder = twoViewHolder;
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(dataList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).type;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }


    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        void setData(Object data) {
        }
    }

    private class TWoViewHolder extends BaseViewHolder {
        private ImageView iv_image2;
        private TextView tv_recharge2;
        private EditText et_money;

        public TWoViewHolder(View view) {
            super(view);
            iv_image2 = view.findViewById(R.id.iv_image2);
            tv_recharge2 = view.findViewById(R.id.tv_recharge2);
            et_money = view.findViewById(R.id.et_money);

            et_money.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_UP: {
                            lastPressIndex = -1;
                            et_money.requestFocus();
                            et_money.post(new Runnable() {
                                @Override
                                public void run() {
                                    KeyboardUtils.showSoftInput(et_money);
                                }
                            });

                            et_money.setBackgroundResource(R.drawable.shape_2px_red_line3);
                            break;
                        }
                    }
                    return false;
                }
            });

            et_money.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Every edit is copied to tv_recharge2 and reported as the current amount,
                    // including an empty string when a tile click clears the field.
                    tv_recharge2.setText(et_money.getText().toString());

                    if (getValue != null) {
                        getValue.value(et_money.getText().toString());
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        @Override
        void setData(Object data) {
            if (data != null) {
                ItemModel itemModel = (ItemModel) data;
                // Only the image comes from the model. The typed text is left as it is on rebind.
                iv_image2.setImageResource(itemModel.getImgRes());
            }
            super.setData(data);
        }
    }

    private class OneViewHolder extends BaseViewHolder {
        private ImageView iv_image;
        private TextView tv_recharge, tv_money;

        public OneViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_recharge = view.findViewById(R.id.tv_recharge);
            tv_money = view.findViewById(R.id.tv_money);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG", "OneViewHolder: ");
                    // Tapping the selected tile again moves selection back to row 0, while any
                    // other tile becomes selected. For example, with row 2 selected, tapping 2
                    // gives 0 and tapping 3 gives 3.
                    int position = getAdapterPosition();

                    if (lastPressIndex == position) {
                        lastPressIndex = 0;
                    } else {
                        lastPressIndex = position;
                    }

                    if (twoViewHolder != null) {
                        // Clearing the field fires its watcher, which reports an empty amount. The
                        // rebind that follows then reports the selected tile's amount, so that is
                        // the last value the callback receives.
                        twoViewHolder.et_money.setText(null);
                    }
                    notifyDataSetChanged();

                }
            });
        }

        @Override
        void setData(Object data) {
            if (data != null) {
                ItemModel itemModel = (ItemModel) data;
                tv_recharge.setText(itemModel.getData());
                iv_image.setImageResource(itemModel.getImgRes());
                tv_money.setText("￥" + itemModel.getData());

                // The selected tile reports its amount on every bind, turns red and greys the edit
                // field's border, so only one input looks active.
                if (getAdapterPosition() == lastPressIndex) {

                    if (getValue != null) {
                        getValue.value(itemModel.getData());
                    }

                    tv_money.setSelected(true);
                    tv_money.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red_ef1544));
                    tv_money.setBackgroundResource(R.drawable.shape_2px_red_line3);
                    if (twoViewHolder != null) {
                        twoViewHolder.et_money.setBackgroundResource(R.drawable.shape_2px_gray_line4);
                    }
                } else {
                    tv_money.setSelected(false);
                    tv_money.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gray_979797));
                    tv_money.setBackgroundResource(R.drawable.shape_2px_gray_line4);
                }
            }
        }
    }

    /**
     * Receives each amount change. It is null until setGetValue is called, and until then nothing
     * is reported.
     */
    private GetValue getValue;

    public void setGetValue(GetValue getValue) {
        this.getValue = getValue;
    }

    public interface GetValue {
        void value(String value);
    }
}
