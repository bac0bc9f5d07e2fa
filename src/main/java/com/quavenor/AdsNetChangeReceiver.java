/*
 * Broadcast receiver that, on a connectivity change, refreshes AdsNetworkInfo and, if a network is
 * connected, records its type in the shared AdsTrafficStatistics instance. Other actions, a null
 * action and a null context are ignored.
 */
package com.quavenor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AdsNetChangeReceiver  extends BroadcastReceiver {

    private static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    private Context mcontext;
    @Override
    public void onReceive(Context context, Intent intent) {
        String sAction = intent.getAction();
        if(sAction == null)
            return;
        if(context == null)
            return;
        mcontext = context;
        if(sAction.equals(CONNECTIVITY_CHANGE_ACTION)){
            AdsNetworkInfo.init(mcontext);
            if(AdsNetworkInfo.isNetworkConnected())
                AdsTrafficStatistics.singleTrafficStatistics().setNetworkType(AdsNetworkInfo.getNetworkType());
        }
    }

}
