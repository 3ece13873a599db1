/*
 * Shows today's sales as a column chart of per-item totals from the report API and a paged list of
 * today's orders. Tapping an order opens SalesDetailActivity. getToday fills reportModel, then
 * builds the x-axis labels before the columns, because the chart reads mAxisXValues. getDetail
 * fetches pages of 10 orders for the current page number. Pull-to-refresh resets the page to 1,
 * load-more increments it, and a failed load steps it back. refreshData gives the adapter the
 * current orders list.
 */
package com.velmero.saas.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmero.saas.Activity.SalesDetailActivity;
import com.velmero.saas.Config.Constants;
import com.velmero.saas.Adapter.TodayAdapter;
import com.velmero.saas.R;
import com.velmero.saas.Utils.DateUtils;
import com.velmero.saas.Utils.ToastUtil;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Order;
import com.renmemex.www.apiservice.Models.ReportModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;

public class TodayFragment extends BaseFragment {
    private ColumnChartView column_chart;
    private RecyclerView today_rv;
    private RefreshLayout refresh;

    private ColumnChartData data;
    /**
     * Chart options: value labels are on but appear only for the selected column, and axes are
     * drawn.
     */
    private boolean hasLabels = true;
    private boolean hasLabelForSelected = true;
    private boolean hasAxes = true;
    /**
     * Replaced as a whole by each getToday response; row i becomes column i and x label i.
     */
    private List<ReportModel> reportModel = new ArrayList<ReportModel>();
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
    private List<Order> orders = new ArrayList<>();
    private TodayAdapter adapter;
    /**
     * One-based page number that getDetail reads when building its request.
     */
    private int page = 1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View today_view = inflater.inflate(R.layout.today_fragment,container,false);
        column_chart = today_view.findViewById(R.id.column_chart);
        today_rv = today_view.findViewById(R.id.today_rv);
        refresh = today_view.findViewById(R.id.common_refresh);
        today_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TodayAdapter(R.layout.deal_detail_item,orders);
        today_rv.setAdapter(adapter);
        // The chart loads only when the view is created; refresh and load-more reload only the
        // order list.
        getToday(DateUtils.getStringDateShort());
        // The page field lives on the fragment instance, so it is reset before the first load of a
        // new view.
        page = 1;
        getDetail();
        initListener();
        return today_view;
    }
    
    private void initListener(){
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), SalesDetailActivity.class);
                intent.putExtra("serial",orders.get(position).getSerial_number());
                startActivity(intent);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh animation ends after a fixed 2000 ms delay, not when the data
                // arrives.
                refresh.finishRefresh(2000);
                page = 1;
                getDetail();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(2000);
                // The page is incremented before getDetail reads it. If the request fails,
                // catchError steps it back.
                page++;
                getDetail();
            }
        });
    }

    private void generateDefaultData() {
        List<Column> columns = new ArrayList<Column>();
        List<SubcolumnValue> values;
        for (int i = 0; i < reportModel.size(); ++i) {
            values = new ArrayList<SubcolumnValue>();
            // Each report row becomes one column with a single subcolumn in a color from
            // ChartUtils.pickColor. Its index matches AxisValue(i), so labels line up under their
            // columns.
            values.add(new SubcolumnValue(Float.valueOf(reportModel.get(i).getTotal()), ChartUtils.pickColor()));

            Column column = new Column(values);
            column.setHasLabels(hasLabels);
            column.setHasLabelsOnlyForSelected(hasLabelForSelected);
            columns.add(column);
        }
        data = new ColumnChartData(columns);
        if (hasAxes) {
            Axis axisX = new Axis().setHasLines(true);
            Axis axisY = new Axis().setHasLines(true);
            // Uses the labels built by getAxisXLables, which getToday calls first.
            axisX.setValues(mAxisXValues);
            data.setAxisXBottom(axisX);
            data.setAxisYLeft(axisY);
        } else {
            data.setAxisXBottom(null);
            data.setAxisYLeft(null);
        }
        column_chart.setColumnChartData(data);
    }

    private void getAxisXLables() {
        // A new list is made on each call, with x value i labelled by row i's item name.
        mAxisXValues = new ArrayList<AxisValue>();
        for (int i = 0; i < reportModel.size(); i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(reportModel.get(i).getItemname()));
        }
    }

    public void getToday(String startTime) {
        // Asks for the report of the given date string. On success the labels and then the chart
        // are rebuilt; on failure the error is logged and a toast is shown.
        Api.getReport().getToday(startTime)
                .then(page -> {
                    reportModel = page.getData();
                    getAxisXLables();
                    generateDefaultData();
                })
                .catchError(e -> {
                    Log.d(Constants.TAG, e.toString());
                    ToastUtil.show(getActivity(), "异常");
                });
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // getDetail may have replaced the orders reference, so setNewData passes the current list
        // rather than relying on the one given to the adapter at creation.
        adapter.setNewData(orders);
        adapter.notifyDataSetChanged();
    }

    public void getDetail(){
        // Filters by type "1" and by createtime holding today's date, and requests the current
        // page with a page size of "10".
        HashMap map = new HashMap<>();
        map.put("type","1");
        map.put("createtime",new String[]{DateUtils.getStringDateShort()});
        Api.getStock().getOrderList(page+"","10",map,null)
                .then(resultPage -> {
                    if (resultPage.getStatus()==200){
                        // A copy is changed here, off the main thread; the adapter gets it in refreshData.
                        if (orders!=null) orders = new ArrayList<>(orders);
                        // Page 1 replaces the list with the response's list. Later pages append to
                        // the copy, so page 3 after 20 orders gives 30.
                        if (this.page==1){
                            if (orders!=null){
                                orders.clear();
                            }
                            orders = resultPage.getData();
                        }else {
                            orders.addAll(resultPage.getData());
                        }
                        post();
                    }else {
                        ToastUtil.show(getActivity(),resultPage.getMessage());
                    }
                })
                .catchError(e -> {
                    System.out.println(e.toString());
                    // Only load-more failures step back. A failed page 3 returns the page to 2, so
                    // the next load-more asks for 3 again, while page 1 stays at 1.
                    if (this.page > 1) this.page--;
                    ToastUtil.show(getActivity(), "异常");
                });
    }
}
