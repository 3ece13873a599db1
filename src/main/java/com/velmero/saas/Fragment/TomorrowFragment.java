package com.velmero.saas.Fragment;

/**
 * The 仅7天 tab of SaleSstatisticalActivity: MonthFragment's chart and order list over the last
 * 7 days.
 */
public class TomorrowFragment extends MonthFragment {

    public TomorrowFragment() {
        days = 7;
    }
}
