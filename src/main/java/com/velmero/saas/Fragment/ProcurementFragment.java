/*
 * Lists customers of one type in pages of ten, opening ClientInfoActivity for a tapped customer
 * and AddClientActivity from the button. getList sends type as a filter, replaces beans on page 1
 * and appends on later pages, then calls post() so refreshData rebinds the adapter on the main
 * thread. The fragment subscribes to EventBus while alive and reloads when an addClient message
 * arrives. Refresh resets page to 1, and load-more advances it.
 */
package com.velmero.saas.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmero.saas.Activity.AddClientActivity;
import com.velmero.saas.Activity.ClientInfoActivity;
import com.velmero.saas.Adapter.ProcurementAdapter;
import com.velmero.saas.Models.MessageEvent;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Customer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProcurementFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView procurement_rv;
    private ProcurementAdapter adapter;
    private Button procurement_button;
    /**
     * Customer type sent as the list filter and checked by onClick; it is set through setType,
     * defaults to 1 and is kept in the saved state for a screen made again.
     */
    private int type = 1;
    /**
     * Package-private list that the rows index into; a page 1 response replaces this object, which
     * is why refreshData passes it again through setNewData.
     */
    List<Customer> beans = new ArrayList<Customer>();
    private RefreshLayout refresh;
    private int page = 1;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) type = savedInstanceState.getInt("type", type);
        View view = inflater.inflate(R.layout.procurement_fragment, container, false);

        procurement_rv = view.findViewById(R.id.procurement_rv);
        procurement_button = view.findViewById(R.id.procurement_button);
        refresh = view.findViewById(R.id.common_refresh);
        procurement_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ProcurementAdapter(R.layout.procurement_item, beans);
        procurement_button.setOnClickListener(this);
        procurement_rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(getActivity(), ClientInfoActivity.class);
                Bundle bundle = new Bundle();
                // The Customer at the tapped position goes to ClientInfoActivity as a Serializable
                // extra under the key customer.
                bundle.putSerializable("customer", beans.get(position));
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh.finishRefresh(2000);
                page = 1;
                getList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(2000);
                page++;
                getList();
            }
        });


        // This registration is paired with unregister in onDestroy, so Event stops receiving
        // messages once the fragment is destroyed; a view made again keeps the one registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        getList();
        return view;
    }

    /**
     * Delivered on the main thread; only the exact message addClient triggers a reload, from the
     * first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if ("addClient".equals(messageEvent.getMessage())) {
            page = 1;
            getList();
        }
    }



    @Override
    public void refreshData() {
        super.refreshData();
        adapter.setNewData(beans);
        adapter.notifyDataSetChanged();
    }

    public void getList() {

        HashMap map = new HashMap<>();
        map.put("type", "" + type);
        // Page size is 10; the response is also printed to standard output, once as its message
        // and once as JSON.
        Api.getCustomer().getList(page, 10, map).then((res) -> {
            // A copy is changed here, off the main thread; the adapter gets it in refreshData.
            beans = new ArrayList<>(beans);
            if (page == 1) {
                // The copy is cleared before being replaced.
                beans.clear();
                beans = res.getData();
            } else {
                beans.addAll(res.getData());
            }
            post();
            System.out.println(res.getMessage());
            System.out.println(JSON.toJSONString(res));
        }).catchError(e -> {
            System.out.println(e.toString());
            if (page > 1) page--;
            ToastUtil.show(getActivity(), "异常");
        });
    }

    @Override
    public void onClick(View view) {
        // Types 1 and 2 both open AddClientActivity; for any other type the button does nothing.
        if (type == 1) {
            startActivity(new Intent(getActivity(), AddClientActivity.class));
        } else if (type == 2) {
            startActivity(new Intent(getActivity(), AddClientActivity.class));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
