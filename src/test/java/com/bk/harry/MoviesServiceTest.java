/*
 * Robolectric tests for the MoviesService wallpaper and its FerrariEngine. Two shadows supply a
 * surface and a preview flag through static fields, which show() sets before it builds and starts
 * an engine. The tests then check the picker listing, which frame covers the surface as the timer
 * task is run by hand, the ad requests logged under AdController, and the text printed when no
 * canvas can be locked.
 */
package com.bk.harry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {MoviesServiceTest.ShadowSurfaceHolder.class, MoviesServiceTest.ShadowEngine.class})
public class MoviesServiceTest {

	/** The host's surface, which Robolectric lacks: a Bitmap, or none. */
	@Implements(className = "com.android.internal.view.BaseSurfaceHolder", isInAndroidSdk = false)
	public static class ShadowSurfaceHolder {
		/**
		 * Static so that show() can set it before the engine exists; null makes lockCanvas return
		 * null, which is the no-surface case.
		 */
		static Bitmap surface;

		@Implementation
		protected Canvas lockCanvas() {
			return surface == null ? null : new Canvas(surface);
		}

		@Implementation
		protected void unlockCanvasAndPost(Canvas canvas) {
		}
	}

	/** The host's connection, which Robolectric lacks: whether this is the preview. */
	@Implements(WallpaperService.Engine.class)
	public static class ShadowEngine {
		static boolean preview;

		@Implementation
		protected boolean isPreview() {
			return preview;
		}
	}

	// The order matters: both shadow fields are set first, then the engine is created, its timer
	// task is cancelled, and only then are size and visibility reported.
	private static MoviesService.FerrariEngine show(boolean withSurface, boolean preview) {
		ShadowSurfaceHolder.surface = withSurface ? Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888) : null;
		ShadowEngine.preview = preview;
		MoviesService.FerrariEngine engine =
				(MoviesService.FerrariEngine) Robolectric.setupService(MoviesService.class).onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		// Cancelling the task keeps the timer from drawing frames on its own, so frames advance
		// only when a test calls run().
		engine.mTimerTask.cancel();
		// The size 30 by 50 matches the bitmap made above.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 30, 50);
		engine.onVisibilityChanged(true);
		return engine;
	}

	// Drawables from ferrari_00 are reached by adding the frame index to its resource id. The
	// check passes only if every surface pixel equals that drawable's top-left pixel.
	private static void assertFrameCovers(int frame) {
		int colour = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(),
				R.drawable.ferrari_00 + frame).getPixel(0, 0);
		Bitmap surface = ShadowSurfaceHolder.surface;
		for (int x = 0; x < surface.getWidth(); x++)
			for (int y = 0; y < surface.getHeight(); y++)
				assertEquals("frame " + frame, colour, surface.getPixel(x, y));
	}

	@Test
	public void listedInThePicker() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		List<ResolveInfo> found = context.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
		assertEquals(1, found.size());
		assertEquals(android.Manifest.permission.BIND_WALLPAPER, found.get(0).serviceInfo.permission);
		// Building WallpaperInfo reads the service's wallpaper meta-data, which is why this test
		// declares throws Exception.
		WallpaperInfo info = new WallpaperInfo(context, found.get(0));
		assertEquals(MoviesService.class.getName(), info.getServiceName());
		assertNotNull(info.loadThumbnail(context.getPackageManager()));
	}

	@Test
	public void shownAsFirstFrameInPreviewAndOnHomeScreen() {
		for (boolean preview : new boolean[] {true, false}) {
			show(true, preview);
			assertFrameCovers(0);
		}
	}

	@Test
	public void timerStepsThroughFramesThenStartsAgain() {
		MoviesService.FerrariEngine engine = show(true, false);
		// Sixteen runs are expected to show frames 1 to 16, and the seventeenth run wraps back to
		// frame 0.
		for (int frame = 1; frame <= 16; frame++) {
			engine.mTimerTask.run();
			assertFrameCovers(frame);
		}
		engine.mTimerTask.run();
		assertFrameCovers(0);
		engine.onDestroy();
		// Timer.schedule throws IllegalStateException once the timer is cancelled, so this checks
		// that onDestroy cancelled it.
		assertThrows(IllegalStateException.class, () -> engine.mTimer.schedule(new TimerTask() {
			public void run() {
			}
		}, 0));
	}

	@Test
	public void startAsksForNotificationAndIconAds() {
		show(false, false);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdController");
		// The notification request is expected to be logged before the icon request.
		assertEquals("notification ad YOUR_NOTIFICATION_AD_ID", logs.get(0).msg);
		assertEquals("icon ad YOUR_ICON_AD_ID", logs.get(1).msg);
	}

	@Test
	public void noSurfacePrintsCanvasNull() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for a buffer and put back in finally, so a failure in show()
		// cannot leave output redirected for later tests.
		System.setOut(new PrintStream(printed, true));
		try {
			show(false, true);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Canvas null"));
	}
}
