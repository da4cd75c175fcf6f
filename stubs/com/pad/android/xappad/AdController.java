// Stand-in for the ad SDK's AdController, which no registry serves: it only logs the ad asked for,
// with no network and no real ad. Only the members the wallpaper calls are here.
package com.pad.android.xappad;

import android.content.Context;
import android.util.Log;

public class AdController {
	private final String id;

	public AdController(Context context, String id) {
		this.id = id;
	}

	public void loadNotification() {
		Log.i("AdController", "notification ad " + id);
	}

	public void loadIcon() {
		Log.i("AdController", "icon ad " + id);
	}
}
