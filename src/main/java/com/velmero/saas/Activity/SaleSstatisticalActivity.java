/*
 * Builds the sales statistics screen. Three fragments are placed in a NoScrollViewPager, and a
 * TabLayout is linked to that pager. Nothing is loaded here; each fragment supplies its own
 * content. The order of list.add calls sets which tab is first, second and third.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.velmero.saas.Adapter.SaleSstatisticalAdapter;
import com.velmero.saas.Fragment.MonthFragment;
import com.velmero.saas.Fragment.TodayFragment;
import com.velmero.saas.Fragment.TomorrowFragment;
import com.velmero.saas.R;
import com.velmero.saas.ViewModel.SaleSstatisticalViewModel;
import com.velmero.saas.databinding.ActivitySaleSstatisticalBinding;
import com.velmero.saas.view.NoScrollViewPager;
import com.velmero.saas.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售统计界面
 */
public class SaleSstatisticalActivity extends HdcBaseActivity<ActivitySaleSstatisticalBinding,SaleSstatisticalViewModel> {
    private NoScrollViewPager sstatistical_vp;
    private TabLayout tablayout;
    List<Fragment> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sstatistical_vp = (NoScrollViewPager) findViewById(R.id.sale_sstatistical_vp);
        tablayout = (TabLayout) findViewById(R.id.sale_sstatistical_tablayout);
        TitleView titleView = new TitleView(this);
        titleView.setTitle("销售统计");
        // The tab order is TodayFragment, then TomorrowFragment, then MonthFragment. The adapter
        // is built from this list after it is filled.
        list.add(new TodayFragment());
        list.add(new TomorrowFragment());
        list.add(new MonthFragment());
        SaleSstatisticalAdapter adapter = new SaleSstatisticalAdapter(getSupportFragmentManager(),list);
        sstatistical_vp.setAdapter(adapter);
        //tabLayout，必须的，关联ViewPager
        tablayout.setupWithViewPager(sstatistical_vp);
    }

    @Override
    public SaleSstatisticalViewModel initViewModel() {
        return new SaleSstatisticalViewModel(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sale_sstatistical;
    }

    @Override
    public int initVariableId() {
        return 27;
    }
}
