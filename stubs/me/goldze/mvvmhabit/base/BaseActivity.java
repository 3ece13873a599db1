/*
 * Stand-in for the BaseActivity of me.goldze.mvvmhabit (not served here): binds the layout given
 * by initContentView with DataBindingUtil, creates the view model from initViewModel and sets it
 * on the binding as the variable initVariableId. A null view model is not set.
 */
package me.goldze.mvvmhabit.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = initViewModel();
        if (viewModel != null) {
            binding.setVariable(initVariableId(), viewModel);
        }
    }

    public int initContentView(Bundle savedInstanceState) {
        return 0;
    }

    public int initVariableId() {
        return 0;
    }

    public VM initViewModel() {
        return null;
    }
}
