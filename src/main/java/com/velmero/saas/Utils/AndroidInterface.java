package com.velmero.saas.Utils;

import android.content.Context;

import com.just.agentweb.AgentWeb;

/**
 * The JavaScript object "hdc" of the shop web page (HomeWedActivity): holds the page's AgentWeb
 * and the activity that shows it. The page calls no method of it yet.
 */
public class AndroidInterface {
    private AgentWeb agent;
    private Context context;

    public AndroidInterface(AgentWeb agent, Context context) {
        this.agent = agent;
        this.context = context;
    }
}
