/*
 * Shows a 30-day sales report as a line chart above a paged list of orders created in the same
 * window. getWeek fetches daily report rows, plots one point per day, and fills in the x-axis date
 * labels. getDetail fetches orders ten at a time, replacing the list on page 1 and appending
 * otherwise, then calls post() so BaseFragment runs refreshData on the main thread. Tapping a row
 * opens SalesDetailActivity with that order's serial number.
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
import com.velmero.saas.Adapter.TodayAdapter;
import com.velmero.saas.Config.Constants;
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
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;

public class MonthFragment extends BaseFragment {

    private boolean hasAxes = true;
    /**
     * Replaced wholesale by each report response; index j of this list becomes x value j on the
     * chart.
     */
    private List<ReportModel> reportModel = new ArrayList<>();
    private List<AxisValue> mAxisXValues = new ArrayList<>();

    private boolean hasLines = true;
    private boolean hasPoints = true;
    private ValueShape shape = ValueShape.CIRCLE;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean isCubic = false;

    private LineChartView chart;
    private LineChartData linedata;

    private RecyclerView tomorrow_rv;
    private TodayAdapter adapter;
    private int type = 1;
    private RefreshLayout refresh;
    /**
     * The adapter is constructed with this list, but page 1 swaps in a new list object, so
     * refreshData calls setNewData to point the adapter at the current one.
     */
    private List<Order> orders = new ArrayList<>();
    private int page = 1;
    /**
     * Length of the window in days, up to today; TomorrowFragment sets 7.
     */
    protected int days = 30;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tomorrow_fragment, container, false);

        chart = view.findViewById(R.id.chart);
        tomorrow_rv = view.findViewById(R.id.tomorrow_rv);
        refresh = view.findViewById(R.id.common_refresh);
        tomorrow_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TodayAdapter(R.layout.deal_detail_item, orders);
        tomorrow_rv.setAdapter(adapter);

        // The window runs from days before now through today's date string; getDetail uses the
        // same range again.
        getWeek(DateUtils.getDateBefore(DateUtils.getNow(), days), DateUtils.getStringDateShort());
        page = 1;
        getDetail();
        initListener();

        return view;

    }

    private void initListener() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), SalesDetailActivity.class);
                // Reads orders by position, which matches the rows because refreshData always
                // hands this same list to the adapter.
                intent.putExtra("serial", orders.get(position).getSerial_number());
                startActivity(intent);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh.finishRefresh(2000);
                page = 1;
                getDetail();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(2000);
                page++;
                getDetail();
            }
        });

    }

    /** 收入 -1 支出 0  销售 1 */
    public void setType(int type) {
        this.type = type;
    }


    /**
     * Builds a single line with one point per report row: the row at index j becomes point (j,
     * total), so three days with totals 10, 0 and 25 give the points (0,10), (1,0) and (2,25).
     */
    private void generateData() {

        List<Line> lines = new ArrayList<Line>();
        List<PointValue> values = new ArrayList<PointValue>();
        for (int j = 0; j < reportModel.size(); ++j) {
            values.add(new PointValue(j, Float.valueOf(reportModel.get(j).getTotal())));
        }
        Line line = new Line(values);
        line.setColor(ChartUtils.COLORS[0]);
        line.setShape(shape);
        line.setCubic(isCubic);
        line.setFilled(isFilled);
        line.setHasLabels(hasLabels);
        line.setHasLines(hasLines);
        line.setHasPoints(hasPoints);
        lines.add(line);

        linedata = new LineChartData(lines);

        if (hasAxes) {
            // The x axis takes its labels from mAxisXValues, which getAxisXLables fills right
            // before generateData in getWeek.
            Axis axisX = new Axis().setHasLines(true);
            Axis axisY = new Axis().setHasLines(true);
            axisX.setValues(mAxisXValues);
            axisX.setName("");
            axisY.setName("");
            linedata.setAxisXBottom(axisX);
            linedata.setAxisYLeft(axisY);
        } else {
            linedata.setAxisXBottom(null);
            linedata.setAxisYLeft(null);
        }

        linedata.setBaseValue(Float.NEGATIVE_INFINITY);
        chart.setLineChartData(linedata);

    }


    /**
     * @param startTime yyyy-MM-dd
     * @param endTime   yyyy-MM-dd
     */
    public void getWeek(String startTime, String endTime) {


        // On success the chart is rebuilt from the new rows; a failure is logged under
        // Constants.TAG and toasted, and the chart keeps its earlier data.
        Api.getReport().getDay(startTime, endTime).then((res) -> {

            reportModel = res.getData();

            getAxisXLables();
            generateData();

        }).catchError((e)->{
            Log.d(Constants.TAG, e.toString());
            ToastUtil.show(getActivity(), "异常");
        });


    }


    //加载x轴的lables
    private void getAxisXLables() {
        // Makes one label per report row, formatting that row's daytime as MM-dd at x position i so
        // it lines up under point i.
        mAxisXValues = new ArrayList<>();
        for (int i = 0; i < reportModel.size(); i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(DateUtils.getDate(reportModel.get(i).getDaytime(), "MM-dd")));
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Runs on the main thread via BaseFragment.post; passing orders again rebinds the
        // adapter after getDetail may have replaced the list object.
        adapter.setNewData(orders);
        adapter.notifyDataSetChanged();
    }

    public void getDetail() {


        HashMap map = new HashMap<>();
        // The type filter is fixed at 1 here, and createtime is sent as a two-element array of
        // start and end dates.
        map.put("type", "1");
        map.put("createtime", new String[]{DateUtils.getDateBefore(DateUtils.getNow(), days), DateUtils.getStringDateShort()});
        // Page and page size are sent as strings; page 2 asks for the second block of 10 orders.
        Api.getStock().getOrderList(page + "", "10", map, null).then(res -> {
            // Only status 200 updates the list; any other status shows the server message in a
            // toast and leaves orders unchanged.
            if (res.getStatus() == 200) {
                // A copy is changed here, off the main thread; the adapter gets it in refreshData.
                if (orders != null) orders = new ArrayList<>(orders);
                if (page == 1) {
                    if (orders != null)
                        orders.clear();
                    orders = res.getData();
                } else {
                    orders.addAll(res.getData());
                }
                post();
            } else {
                ToastUtil.show(getActivity(), res.getMessage());
            }
        }).catchError(e -> {
            System.out.println(e.toString());
            if (page > 1) page--;
            ToastUtil.show(getActivity(), "异常");
        });

    }
}
