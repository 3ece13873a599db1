/*
 * An empty support Fragment that adds no view or behavior of its own.
 */
package com.velmero.saas.Fragment;

import android.support.v4.app.Fragment;

public class MyGoodsManageFragment extends Fragment{
}
