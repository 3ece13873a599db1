/*
 * One screen serves both adding and editing goods: whether the "items" extra is present decides
 * the title and what the view model starts from.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.AddGoodsViewModel;
import com.velmero.saas.databinding.ActivityAddGoodsBinding;
import com.velmero.saas.view.TitleView;
import com.renmemex.www.apiservice.Models.Items;

/**
 * Adds a goods item, or edits the Items passed as the Serializable extra "items".
 */
public class AddGoodsActivity extends HdcBaseActivity<ActivityAddGoodsBinding, AddGoodsViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleView titleView = new TitleView(this);
        // Opened with an Items extra, the title reads 编辑商品; opened with none, getSerializableExtra
        // gives null and the title reads 添加商品.
        titleView.setTitle(getIntent().getSerializableExtra("items") == null ? "添加商品" : "编辑商品");
        binding.setItems(viewModel.items);
    }

    /**
     * Runs on the main thread once the item is saved.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        // setResult must come before finish to reach a caller that used startActivityForResult;
        // AllGoodsActivity opens this screen with startActivity, so it gets no result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public AddGoodsViewModel initViewModel() {
        return new AddGoodsViewModel(this, (Items) getIntent().getSerializableExtra("items"));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_goods;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
