/*
 * Builds a fragment that stores a class id in its arguments and reads it back when its data is set
 * up. Its view setup and both request callbacks are empty.
 */
package com.obmelix.app.fragment.home_people;

import android.os.Bundle;

import com.obmelix.app.R;
import com.obmelix.app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NBPeopleFragment extends BaseFragment {

    private int class_id;

    /**
     * Passing class_id through the arguments Bundle lets the system restore it when it re-creates
     * the fragment.
     */
    public static NBPeopleFragment newInstance(int class_id) {
        NBPeopleFragment nbPeopleFragment = new NBPeopleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("class_id", class_id);
        nbPeopleFragment.setArguments(bundle);
        return nbPeopleFragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_nb_people;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the bundle lacks the key, Bundle.getInt returns 0, so class_id stays 0.
            class_id = bundle.getInt("class_id");
        }
        List<Object> objects = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
                objects.add("");
        }
    }


    @Override
    protected void success(JSONObject data, String type, boolean status) {

    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {

    }
}
