/*
 * Checks under Robolectric that sending the boot-completed broadcast to the application leads to a
 * notification ad request, read back from the log written under the AdController tag.
 */
package com.bk.harry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

	@Test
	public void bootAsksForTheNotificationAd() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Broadcasts are delivered through the main looper, so it must be idled before the
		// receiver's log line exists.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("notification ad YOUR_NOTIFICATION_AD_ID", ShadowLog.getLogsForTag("AdController").get(0).msg);
	}
}
