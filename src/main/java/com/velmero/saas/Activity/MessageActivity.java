/*
 * Opens a screen titled "消息" with a vertical message list. The list's adapter is created with no
 * data, and nothing in this class loads messages into it.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velmero.saas.Adapter.MessageAdapter;
import com.velmero.saas.R;
import com.velmero.saas.ViewModel.MessageViewModel;
import com.velmero.saas.databinding.ActivityMessageBinding;
import com.velmero.saas.view.TitleView;

public class MessageActivity extends HdcBaseActivity<ActivityMessageBinding, MessageViewModel> {

    private RecyclerView message_rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleView titleView = new TitleView(this);
        titleView.setTitle("消息");
        message_rv = (RecyclerView) findViewById(R.id.message_rv);
        message_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is a local variable, not a field, so no other method here can later give it
        // data.
        MessageAdapter adapter = new MessageAdapter(R.layout.message_item,null);
        message_rv.setAdapter(adapter);
    }

    @Override
    public MessageViewModel initViewModel() {
        return new MessageViewModel();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public int initVariableId() {
        return 17;
    }
}
