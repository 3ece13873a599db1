/*
 * Lets the user search items and returns the chosen one to the caller. The keyword text is sent as
 * py, fullpy and name to Api.getItems().getList, with page size 10 and order "id asc". Each text
 * change and each pull-to-refresh restarts at page 1, and load-more appends the next page. Results
 * go into data, and MyThread rebinds the adapter on the main thread. Tapping a row sets RESULT_OK
 * with the Items under "items" and finishes.
 */
package com.velmero.saas.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmero.saas.Adapter.SearchAdapter;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.velmero.saas.ViewModel.SearchViewModel;
import com.velmero.saas.databinding.ActivitySearchBinding;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Items;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends HdcBaseActivity<ActivitySearchBinding,SearchViewModel> {
    private RecyclerView search_rv;
    private EditText search_kw_et;
    private ImageView search_iv;
    private SearchAdapter adapter;
    /**
     * Current result rows; null until the first response. Row positions from the adapter index
     * into this list.
     */
    private List<Items> data;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One-based page of the next request. It is reset to 1 for a new keyword or a refresh, and
     * incremented for load-more.
     */
    private int page = 1;
    private RefreshLayout refresh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String stringExtra = getIntent().getStringExtra("1");
        search_rv = (RecyclerView) findViewById(R.id.search_rv);
        search_kw_et = (EditText) findViewById(R.id.search_kw_et);
        search_iv = (ImageView) findViewById(R.id.search_iv);
        refresh = (RefreshLayout) findViewById(R.id.common_refresh);
        search_rv.setLayoutManager(new LinearLayoutManager(this));
        // The first query runs with the empty field text before any keyword is typed.
        init();
        adapter = new SearchAdapter(R.layout.search_item,null);
        search_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if("Storage".equals(stringExtra)){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Items is Serializable. The caller reads this value back
                    // with getSerializableExtra("items").
                    bundle.putSerializable("items", data.get(position));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("items", data.get(position));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        search_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing without setResult leaves the result as RESULT_CANCELED, which
                // ReportDestroyActivity ignores.
                finish();
            }
        });
        search_kw_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 新的关键字从第一页开始查
                page = 1;
                // Every edit sends a new query from page 1. Typing three characters, for example,
                // sends three requests.
                init();
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh.finishRefresh(2000);
                page = 1;
                init();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(2000);
                // The page is advanced before the request; a failed request puts it back.
                page++;
                init();
            }
        });
    }

    private void init(){
        // The same keyword fills all three fields, so one text matches on py, fullpy or name.
        HashMap map = new HashMap<>();
        map.put("py", search_kw_et.getText().toString());
        map.put("fullpy", search_kw_et.getText().toString());
        map.put("name", search_kw_et.getText().toString());
        int requested = page;
        Api.getItems().getList(page, 10, map, "id asc")
                .then(resultPage -> {
                    // An answer for a keyword that has since been edited is dropped, so it cannot
                    // replace the rows of the newer keyword.
                    if (!map.get("name").equals(search_kw_et.getText().toString())) return;
                    // requested is the page that was asked for.
                    // Page 1 (or a first success) replaces data with the response, and later pages
                    // add their up to 10 rows to a new list, so the adapter's one is not changed
                    // off the main thread.
                    if(requested == 1 || data == null){
                        data = resultPage.getData();
                    }else {
                        List<Items> merged = new ArrayList<>(data);
                        merged.addAll(resultPage.getData());
                        data = merged;
                    }
                    handler.post(new MyThread());
                })
                .catchError(e -> {
                    // Failures show 异常 and put a load-more's page back; the current results stay
                    // on screen.
                    if (page > 1) page--;
                    ToastUtil.show(SearchActivity.this, "异常");
                    System.out.println(e.getMessage());
                });
    }

    @Override
    public SearchViewModel initViewModel() {
        return new SearchViewModel(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public int initVariableId() {
        return 29;
    }

    /**
     * A Runnable, not a thread. It is posted to handler so that the adapter is rebound with data
     * on the main thread.
     */
    class MyThread implements Runnable {
        @Override
        public void run() {
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
        }
    }
}
