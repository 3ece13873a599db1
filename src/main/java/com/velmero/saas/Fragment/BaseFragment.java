/*
 * Gives fragments a main-looper handler and a single reusable progress dialog. Subclasses override
 * refreshData and call post() from any thread so that the override runs on the main thread.
 */
package com.velmero.saas.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

public class BaseFragment extends Fragment {

    public Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    private MaterialDialog dialog;

    public void post(){
        handler.post(new HproseThread());
    }

    class HproseThread implements Runnable{

        @Override
        public void run() {
            refreshData();
        }
    }

    public void refreshData(){

    }

    /**
     * The dialog is built only once; later calls reshow that same dialog, so content is used only
     * on the first call.
     */
    public void showDialog(String content){
        if(dialog != null){
            dialog.show();

        }else{
            dialog = MaterialDialogUtils.showIndeterminateProgressDialog(getActivity(), content, true).show();
        }
    }

    /**
     * Does nothing when no dialog was ever shown or the dialog is already hidden.
     */
    public void dismissDialog(){
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }
}
