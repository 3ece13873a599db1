/*
 * Lays out four three-column grids for goods specification choices: specs, colours, a second
 * spec-style list and batch settings. Each adapter is created empty and kept only in a local
 * variable, so after onCreate the grids are reachable only through their RecyclerView fields.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velmero.saas.Adapter.ColourAdapter;
import com.velmero.saas.Adapter.SettingBatchAdapter;
import com.velmero.saas.Adapter.SpecAdapter;
import com.velmero.saas.Adapter.ToushuAdapter;
import com.velmero.saas.R;
import com.velmero.saas.ViewModel.GoodsSpecViewModel;
import com.velmero.saas.databinding.ActivityGoodsSpecBinding;

public class GoodsSpecActivity extends HdcBaseActivity<ActivityGoodsSpecBinding,GoodsSpecViewModel> {
    private RecyclerView spec_rv,colour_rv,setting_batch,toushu_rv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spec_rv = findViewById(R.id.spec_rv);
        colour_rv = findViewById(R.id.colour_rv);
        toushu_rv = findViewById(R.id.toushu_rv);
        setting_batch = findViewById(R.id.setting_batch);
        // Passing null as data leaves each grid empty until its adapter is given rows.
        SpecAdapter specAdapter = new SpecAdapter(R.layout.spec_item,null);
        spec_rv.setLayoutManager(new GridLayoutManager(this,3));
        spec_rv.setAdapter(specAdapter);
        ColourAdapter colourAdapter = new ColourAdapter(R.layout.colour_item,null);
        colour_rv.setLayoutManager(new GridLayoutManager(this,3));
        colour_rv.setAdapter(colourAdapter);
        // Reuses the spec_item layout instead of a layout of its own.
        ToushuAdapter toushuAdapter = new ToushuAdapter(R.layout.spec_item,null);
        toushu_rv.setLayoutManager(new GridLayoutManager(this,3));
        toushu_rv.setAdapter(toushuAdapter);
        SettingBatchAdapter settingBatchAdapter = new SettingBatchAdapter(R.layout.setting_batch_item,null);
        setting_batch.setLayoutManager(new GridLayoutManager(this,3));
        setting_batch.setAdapter(settingBatchAdapter);

    }

    @Override
    public GoodsSpecViewModel initViewModel() {
        // Unlike the other screens, this view model is built without a reference to the activity.
        return new GoodsSpecViewModel();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_goods_spec;
    }

    @Override
    public int initVariableId() {
        return 10;
    }
}
