/*
 * Form state for adding or editing a stock item. A null item passed in means add: a new item is
 * made and the form starts empty. Otherwise the form is filled from the item, and it is sent as an
 * edit. The category picker reads categoryList, which getCategory loads once when the view model
 * is built. addconfirm copies the text fields into the item and sends it. Success calls the
 * activity's post(), and failure shows a toast.
 */
package com.velmero.saas.ViewModel;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velmero.saas.Activity.AddGoodsActivity;
import com.velmero.saas.Utils.ToastUtil;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.ApiSingle;
import com.renmemex.www.apiservice.Models.Category;
import com.renmemex.www.apiservice.Models.Items;
import org.apache.commons.lang3.math.NumberUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import hprose.util.concurrent.Promise;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class AddGoodsViewModel extends BaseViewModel {

    public ObservableField<String> classification = new ObservableField<>("");  //分类
    public ObservableField<String> nowinventory = new ObservableField<>("");    //现有库存
    public ObservableField<String> unit = new ObservableField<>("");            //单位
    public ObservableField<String> most = new ObservableField<>("");            //库存上限
    public ObservableField<String> least = new ObservableField<>("");           //库存下限
    public ObservableField<String> expirationtime = new ObservableField<>("");  //保质期
    /**
     * The item the form edits; name and spec are bound to it two-way.
     */
    public Items items;
    private boolean isNew;
    /**
     * Empty until getCategory's reply arrives; a tap before then opens a picker with no rows.
     */
    private List<Category> categoryList = new ArrayList<>();
    private AddGoodsActivity mContext;

    public View.OnClickListener classificationClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            List<String> names = new ArrayList<>();
            for (Category category : categoryList) {
                names.add(category.getName());
            }
            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    classification.set(categoryList.get(options1).getName());
                    // The picker's index maps to the same index in categoryList, so the name shown
                    // and the uuid stored always come from one category.
                    items.setCategory_uuid(categoryList.get(options1).getUuid());
                }
            }).isDialog(true).build();
            pvOptions.setPicker(names);
            pvOptions.show();
        }
    };

    public View.OnClickListener expirationtimeonClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Stored as yyyy-MM-dd text and sent as is.
                    expirationtime.set(new SimpleDateFormat("yyyy-MM-dd").format(date));
                }
            }).build().show();
        }
    };

    public View.OnClickListener addconfirm = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // NumberUtils.toInt gives 0 for empty, null or non-numeric text, e.g. "" or "12a" both
            // store 0.
            items.setQuantity(NumberUtils.toInt(nowinventory.get()));
            items.setStock_max(NumberUtils.toInt(most.get()));
            items.setStock_min(NumberUtils.toInt(least.get()));
            // The category name comes from the field text, so an edit keeps the old name unless a
            // new one is picked.
            items.setCategory_name(classification.get());
            items.setUnit(unit.get());
            items.setExpirationtime(expirationtime.get());
            // isNew, fixed in the constructor, picks add or edit.
            Promise<ApiSingle<Items>> promise = isNew ? Api.getItems().add(items) : Api.getItems().edit(items);
            promise.then(result -> {
                if (result.getStatus() == 200) {
                    mContext.post();
                } else {
                    ToastUtil.show(mContext, result.getMessage());
                }
            }).catchError(throwable -> {
                ToastUtil.show(mContext, "网络异常");
            });
        }
    };

    public AddGoodsViewModel(AddGoodsActivity context, Items items) {
        super(context);
        this.mContext = context;
        isNew = items == null;
        this.items = isNew ? new Items() : items;
        if (!isNew) {
            classification.set(items.getCategory_name());
            // Numbers become text for the bound fields and are parsed back in addconfirm.
            nowinventory.set("" + items.getQuantity());
            unit.set(items.getUnit());
            most.set("" + items.getStock_max());
            least.set("" + items.getStock_min());
            expirationtime.set(items.getExpirationtime());
        }
        getCategory();
    }

    public void getCategory() {
        HashMap map = new HashMap();
        // Loads one page of at most 100 categories; more than that are never offered in the
        // picker.
        Api.getCategory().getList(1, 100, map).then(result -> {
            if (result.getStatus() == 200) {
                // Replaced only on status 200; a failed load leaves the list empty, and errors are
                // only printed.
                categoryList = result.getData();
            }
        }).catchError(throwable -> {
            System.out.println(throwable.toString());
        });
    }
}
