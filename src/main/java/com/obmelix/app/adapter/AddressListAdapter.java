/*
 * Binds address entries into list rows. Each row shows the recipient, the phone and a one-line
 * address, and one of two icons marks the default flag. Taps on the default, edit and delete areas
 * go to an I_Address listener registered through setI_address. The listener gets the row's layout
 * position, so the caller maps that back to its own data list. Taps made while no listener is set
 * are ignored.
 */
package com.obmelix.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.bean.Address;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    public AddressListAdapter(int layoutResId, @Nullable List<Address> data) {
        super(layoutResId, data);
    }

    /**
     * Receives the three row actions; it stays null until setI_address is called.
     */
    private I_Address i_address;
    @Override
    protected void convert(final BaseViewHolder helper, Address item) {
        // Scales the row's inflated dimensions with the auto-layout library before the fields are
        // filled.
        AutoUtils.autoSize(helper.itemView);
        // Commas in the merged region name become spaces, and the street part is appended with no
        // separator, so "A,B,C" and "X" show as "A B CX".
        helper.setText(R.id.tv_user_name, item.getRecipients())
        .setText(R.id.tv_phone, item.getPhone())
        .setText(R.id.tv_address, item.getMergename().replace(",", " ") + item.getAddr());
        ImageView iv_default_address=helper.getView(R.id.iv_default_address);
        // Only 0 and 1 change the icon; any other value leaves whatever image the recycled view
        // showed last.
        int def= item.getIs_default();
        if(def == 0){
            iv_default_address.setImageResource(R.mipmap.icon_select);
        }else if(def==1){
            iv_default_address.setImageResource(R.mipmap.icon_select_check);
        }

        helper.setOnClickListener(R.id.ll_default_address, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(i_address != null){
                    // The position is read when the tap happens, not when the row is bound, so it
                    // reflects any moves since binding.
                    i_address.def(helper.getLayoutPosition());
                }
            }
        })
                .setOnClickListener(R.id.ll_edit_address, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(i_address != null){
                            i_address.edit(helper.getLayoutPosition());
                        }
                    }
                })
                .setOnClickListener(R.id.ll_delete_address, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(i_address != null){
                            i_address.del(helper.getLayoutPosition());
                        }
                    }
                });


    }

    public void setI_address(I_Address i_address) {
        this.i_address = i_address;
    }

    /**
     * Row actions, each given the tapped row's layout position: def for the default area, edit for
     * editing, del for deleting.
     */
    public interface I_Address{
        void def(int position);
        void edit(int position);
        void del(int position);
    }

}
