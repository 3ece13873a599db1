/*
 * Records a refund: the user picks a customer and a refund reason from wheel pickers, enters an
 * amount and submits it to the refund API. onCreateView connects the two picker rows and the
 * submit button, then calls initData, which loads customers into options1Items and reasons into
 * causeItems asynchronously. showOptions rebuilds the display strings from those lists each time a
 * picker opens. The chosen customer's uuid is kept in a field and read by refundRequest.
 * refreshData clears the form and that uuid and dismisses the progress dialog.
 */
package com.velmero.saas.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Customer;
import com.renmemex.www.apiservice.Models.Dic;
import com.renmemex.www.apiservice.Models.RefundM;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RefundFragment extends BaseFragment {
    private RelativeLayout client_name_rl;
    private TextView client_name_tv;
    private RelativeLayout refund_cause_rl;
    private TextView refund_cause_tv;
    private Button refund_bt;
    private EditText refund_money_et;
    /**
     * Customers loaded by initData, in the order the customer picker shows them, so the picker's
     * options1 index selects both the label and the uuid.
     */
    List<Customer> options1Items = new ArrayList<>();
    List<Dic> causeItems = new ArrayList<>();
    /**
     * Uuid of the picked customer; it stays empty until a customer is chosen, and refundRequest
     * sends it as it is.
     */
    private String uuid = "";
    /**
     * Display names for the customer picker, rebuilt from options1Items on every showOptions(1)
     * call so the index stays aligned.
     */
    List<String> name = new ArrayList<String>();
    /**
     * Display names for the reason picker, rebuilt from causeItems on every showOptions(2) call.
     */
    List<String> fullName = new ArrayList<String>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refund_fragment, container, false);
        client_name_rl = view.findViewById(R.id.client_name_rl);
        client_name_tv = view.findViewById(R.id.client_name_tv);
        refund_cause_rl = view.findViewById(R.id.refund_cause_rl);
        refund_cause_tv = view.findViewById(R.id.refund_cause_tv);
        refund_bt = view.findViewById(R.id.refund_bt);
        refund_money_et = view.findViewById(R.id.refund_money_et);
        // Each row passes a type to showOptions: 1 for the customer picker, 2 for the reason
        // picker. The type decides both which list is shown and where the selection is written.
        client_name_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptions(1);
            }
        });
        refund_cause_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptions(2);
            }
        });
        refund_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refundRequest();
            }
        });
        initData();
        return view;
    }

    /**
     * 加载悬浮列表
     */
    public void showOptions(final int type) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
//返回的分别是三个级别的选中位置
                if (type == 1) {
                    client_name_tv.setText(name.get(options1));
                    uuid = options1Items.get(options1).getUuid();
                } else if (type == 2) {
                    refund_cause_tv.setText(fullName.get(options1));
                }

            }
        }).build();
        if (type == 1) {
            // The list is cleared before it is refilled, so opening the picker again does not
            // duplicate entries. A picker opened before loading finishes shows only what has
            // arrived so far.
            name.clear();
            for (Customer cm :
                    options1Items) {
                name.add(cm.getName());
            }
            pvOptions.setPicker(name);
        } else if (type == 2) {
            fullName.clear();
            for (Dic dic :
                    causeItems) {
                fullName.add(dic.getFullName());
            }
            pvOptions.setPicker(fullName);
        }

        pvOptions.show();
    }

    private void initData() {
        // Requests the first page of up to 1000 customers with no filter. The customer and reason
        // requests run independently, and each replaces only its own list. On failure a toast is
        // shown and the list is left as it was, which is empty on the first load.
        Api.getCustomer().getList(1, 1000, null)
                .then(page -> { options1Items.clear(); options1Items.addAll(page.getData()); })
                .catchError(e -> {
                    ToastUtil.show(getActivity(), "异常");
                });
        Api.getDic().getOpt("refundMark")
                .then(page -> { causeItems.clear(); causeItems.addAll(page.getData()); })
                .catchError(e -> {
                    ToastUtil.show(getActivity(), "异常");
                });
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resets the labels, the uuid and the amount, so a later submit starts with no customer or
        // reason unless the user picks them again.
        client_name_tv.setText("");
        uuid = "";
        refund_cause_tv.setText("");
        refund_money_et.setText("");
        dismissDialog();
    }

    private void refundRequest() {
        // The progress dialog is shown first. Every failing path below dismisses it, while the
        // status 200 path hands off to post() instead.
        showDialog("加载中...");
        RefundM refundM = new RefundM();
        refundM.setCustomer_uuid(uuid);
        // The mark is the reason label text and is empty if no reason was picked. Neither the mark
        // nor the uuid is checked here before sending.
        refundM.setMark(refund_cause_tv.getText().toString());
        try {
            // new BigDecimal throws NumberFormatException on empty or non-numeric text such as ""
            // or "12a", while "12.50" parses to 12.50. The catch dismisses the dialog before
            // returning.
            refundM.setPrice(new BigDecimal(refund_money_et.getText().toString()));
        } catch (NumberFormatException e) {
            dismissDialog();
            ToastUtil.show(getActivity(), "输入错误");
            return;
        }
        Api.getRefund().add(refundM)
                .then(result -> {
                    // Only status 200 counts as success. Any other status dismisses the dialog and
                    // shows the server's message.
                    if (result.getStatus() == 200) {
                        post();
                        ToastUtil.show(getActivity(), "成功");
                    } else {
                        dismissDialog();
                        ToastUtil.show(getActivity(), result.getMessage());
                    }
                })
                .catchError(e -> {
                    dismissDialog();
                    ToastUtil.show(getActivity(), "异常");
                });
    }
}
