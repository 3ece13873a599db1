package com.velmero.saas.Utils;

import android.content.Context;

import com.just.agentweb.AgentWeb;

/**
 * The JavaScript object "hdc" of the shop web page (HomeWedActivity). The page calls no method of
 * it yet.
 */
public class AndroidInterface {

    public AndroidInterface(AgentWeb agent, Context context) {
    }
}
