/*
 * On each broadcast it receives, builds an ad controller for the notification ad ID and asks it to
 * load a notification.
 */
package com.bk.harry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pad.android.xappad.AdController;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AdController notificationAd=new AdController(context,"YOUR_NOTIFICATION_AD_ID");
		notificationAd.loadNotification();
	}

}
