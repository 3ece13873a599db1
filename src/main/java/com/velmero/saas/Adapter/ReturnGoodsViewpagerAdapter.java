/*
 * Supplies a ViewPager with the fragments passed in and titles each page by position from a fixed
 * two-entry array.
 */
package com.velmero.saas.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ReturnGoodsViewpagerAdapter extends FragmentPagerAdapter {

    /**
     * There are titles only for positions 0 and 1. getCount follows the list, so a list longer
     * than two makes getPageTitle run past this array.
     */
    private String[] mTitles = {"退货", "退款"};
    private List<Fragment> mfragmentList;

    public ReturnGoodsViewpagerAdapter(FragmentManager fm, List<Fragment> mfragmentList) {
        super(fm);
        this.mfragmentList = mfragmentList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {

        return mfragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mfragmentList.size();
    }
}
