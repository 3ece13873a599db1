/*
 * Form state for adding a customer. The address and type clickers write their choice into
 * observable fields and into customer. confirm copies the address into customer and sends it to
 * the customer API. Success posts an "addClient" event and calls the activity's post(); failure
 * shows a toast.
 */
package com.velmero.saas.ViewModel;

import android.content.DialogInterface;
import android.databinding.ObservableField;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velmero.saas.Activity.AddClientActivity;
import com.velmero.saas.Models.MessageEvent;
import com.velmero.saas.Utils.ToastUtil;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Customer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

public class AddClientViewModel extends BaseViewModel {

    public ObservableField<String> addressTv = new ObservableField<>("");  //地址
    public ObservableField<String> type = new ObservableField<>("");       //类型
    /**
     * The new customer; name and mobile are bound to it two-way.
     */
    public Customer customer = new Customer();
    /**
     * Picker order matters: index 0 becomes type "1", index 1 type "2".
     */
    private List<String> types = new ArrayList<>(Arrays.asList("采购商", "供应商"));
    private AddClientActivity mContext;

    public View.OnClickListener address = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final EditText editText = new EditText(mContext);
            // The dialog opens with the current address; 取消 leaves it unchanged.
            editText.setText(addressTv.get());
            new AlertDialog.Builder(mContext)
                    .setTitle("地址")
                    .setView(editText)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            addressTv.set(editText.getText().toString());
                        }
                    })
                    .show();
        }
    };

    public View.OnClickListener selectType = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // 采购商 is type 1, 供应商 type 2
                    type.set(types.get(options1));
                    // E.g. choosing 供应商 (options1 = 1) sets type "2".
                    customer.setType("" + (options1 + 1));
                }
            }).isDialog(true).build();
            pvOptions.setPicker(types);
            pvOptions.show();
        }
    };

    public View.OnClickListener confirm = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The address lives in addressTv until now, so it is copied in just before sending.
            customer.setAddress(addressTv.get());
            Api.getCustomer().add(customer).then(result -> {
                if (result.getStatus() == 200) {
                    EventBus.getDefault().post(new MessageEvent("addClient"));
                    mContext.post();
                } else {
                    // Toasts go through ToastUtil because the callback may run off the main
                    // thread.
                    ToastUtil.show(mContext, result.getMessage());
                }
            }).catchError(throwable -> {
                ToastUtil.show(mContext, "网络异常");
            });
        }
    };

    public AddClientViewModel(AddClientActivity context) {
        super(context);
        this.mContext = context;
    }
}
