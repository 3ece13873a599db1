/*
 * Shows the goods of one category as a paged list and opens AddGoodsActivity for a tapped item.
 * Each request fetches a page of 20 items filtered by the category's uuid; page 1 replaces
 * itemsList and later pages append to it. The response is posted through a main-looper handler to
 * MyThread, which hands itemsList to the adapter. Pull-to-refresh resets page to 1, and load-more
 * increments it (once the first page has arrived) before requesting again; a failed request puts
 * it back.
 */
package com.velmero.saas.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmero.saas.Activity.AddGoodsActivity;
import com.velmero.saas.Adapter.AllGoodsAdapter;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Category;
import com.renmemex.www.apiservice.Models.Items;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment receives its Category through a constructor argument, and this annotation silences
 * the lint check that flags such constructors; a screen made again restores it through the empty
 * constructor and the saved state.
 */
@SuppressLint("ValidFragment")
public class AllGoodsFragment extends Fragment {

    private Handler handler = new Handler(Looper.getMainLooper());
    private AllGoodsAdapter adapter;
    private RecyclerView goods_rv;
    /**
     * Request code passed to startActivityForResult when a goods item is opened.
     */
    private static int ADDG_CODE = 300;
    private int page = 1;
    private RefreshLayout refresh;
    private Category cate;
    /**
     * Null until the first response arrives, so a load-more before it asks for page 1 again; row
     * positions map directly to its indices, which the click listener relies on.
     */
    private List<Items> itemsList;

    public AllGoodsFragment() {
    }

    public AllGoodsFragment(Category cate) {
        this.cate = cate;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("cate", cate);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) cate = (Category) savedInstanceState.getSerializable("cate");
        View view = inflater.inflate(R.layout.all_goods_fragment_layout, container, false);
        goods_rv = view.findViewById(R.id.all_goods_rv);
        refresh = view.findViewById(R.id.common_refresh);
        goods_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        getAllGoods();
        adapter = new AllGoodsAdapter(R.layout.all_goods_item, null);
        goods_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped Items object travels to AddGoodsActivity as a Serializable extra
                // under the key items.
                Items items = itemsList.get(position);
                Intent intent = new Intent(getActivity(), AddGoodsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("items", items);
                intent.putExtras(bundle);
                startActivityForResult(intent, ADDG_CODE);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh spinner is closed after a fixed 2000 ms delay, regardless of when
                // the request finishes.
                refresh.finishRefresh(2000);
                page = 1;
                getAllGoods();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(2000);
                if (itemsList != null) page++;
                getAllGoods();
            }
        });

        return view;
    }


    public void getAllGoods() {

        HashMap map = new HashMap<>();
        map.put("category_uuid", cate.getUuid());
        // 20 is the page size, so with page 3 the call asks for the third block of 20 items,
        // sorted by id ascending.
        Api.getItems().getList(page, 20, map, "id asc").then((res) -> {

            if (page == 1) {
                itemsList = res.getData();
            } else {
                // A copy is changed here, off the main thread; the adapter gets it in MyThread.
                itemsList = new ArrayList<>(itemsList);
                itemsList.addAll(res.getData());
            }
            handler.post(new MyThread());
        }).catchError(e -> {
            if (page > 1) page--;
            ToastUtil.show(getActivity(), "异常");
        });
    }

    class MyThread implements Runnable {
        @Override
        public void run() {
            adapter.setNewData(itemsList);
            adapter.notifyDataSetChanged();
        }
    }
}
