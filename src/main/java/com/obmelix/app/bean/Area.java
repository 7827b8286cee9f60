package com.obmelix.app.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * An area (county) of the region picker; its id is what an address stores.
 */
public class Area implements IPickerViewData {

    private int id;
    private String name;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public int getId() {
        return id;
    }
}
