package com.obmelix.app.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A city of the region picker, holding its areas.
 */
public class City implements IPickerViewData {

    private String name;
    /**
     * Null or empty when the city has no areas.
     */
    private List<Area> county;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<Area> getCounty() {
        return county;
    }
}
