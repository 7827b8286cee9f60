package com.obmelix.app.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province of the region picker, holding its cities.
 */
public class Province implements IPickerViewData {

    private String name;
    private List<City> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<City> getCity() {
        return city;
    }
}
