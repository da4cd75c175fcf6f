/*
 * Runs a live wallpaper that stretches one image over the whole surface whenever it becomes
 * visible and, from a timer thread, swaps in the next of seventeen drawable frames every five
 * seconds. onSurfaceChanged stores the size that both draw methods use as the destination
 * rectangle. The timer task, onVisibilityChanged and the draw methods share the holder and canvas
 * fields and lock the engine object while using them. Creating the engine also starts notification
 * and icon ad loads, and onDestroy cancels the timer.
 */
package com.bk.harry;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.pad.android.xappad.AdController;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MoviesService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new FerrariEngine();
	}

	class FerrariEngine extends Engine {
		private SurfaceHolder holder;
		private Canvas canvas;
		private int width;
		private int height;
		private Bitmap logo;		
		Timer mTimer;
		TimerTask mTimerTask;		
		private int count;	
		private List<String> logoNameList=new ArrayList<>();
		private String logoName;
		private AdController notificationAd;
		private AdController iconAd;
		private Bitmap mBackground;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);			
			 notificationAd =new AdController(getApplicationContext(),"YOUR_NOTIFICATION_AD_ID");
			 notificationAd.loadNotification();

			 iconAd=new AdController(getApplicationContext(),"YOUR_ICON_AD_ID");
			 iconAd.loadIcon();
				
				// The list is filled only when empty, so frame names are added once; zero-padding
				// below ten makes i=5 give ferrari_05, matching the drawable names.
				if(logoNameList==null || (logoNameList!=null && logoNameList.size()==0))
				{
					for(int i=0;i<17;i++)
					{
						if(i<10)
							logoName="ferrari_0"+i;
						else
							logoName="ferrari_"+i;
						logoNameList.add(logoName);
					}
				}
								
				count=0;
				mTimer = new Timer();
			    mTimerTask=new TimerTask() {
					
					@Override
					public void run() {
						synchronized (FerrariEngine.this) {
							// Frames advance 1 to 16, then wrap: after count reaches 16 and shows
							// ferrari_16, the next tick resets to 0 and shows ferrari_00.
							if(count<16)
							{
								count=count+1;
								// The name is resolved to a resource ID at runtime, and the cast
								// expects each frame to be a bitmap drawable.
								int resID = getResources().getIdentifier(logoNameList.get(count), "drawable", getPackageName());
								Bitmap bitmap=((BitmapDrawable) getResources().getDrawable(resID)).getBitmap();
								holder = getSurfaceHolder();
								canvas = holder.lockCanvas();
								drawMainLogo(bitmap);							
								// lockCanvas may return null while the surface is unavailable;
								// drawMainLogo then draws nothing, and unlock runs only on a
								// locked canvas.
								if (canvas != null) {
									holder.unlockCanvasAndPost(canvas);
								} else {
									System.out.println("Canvas null");
								}
							}
							else
							{
								count=0;
								int resID = getResources().getIdentifier(logoNameList.get(0), "drawable", getPackageName());
								Bitmap bitmap=((BitmapDrawable) getResources().getDrawable(resID)).getBitmap();
								holder = getSurfaceHolder();
								canvas = holder.lockCanvas();
								drawMainLogo(bitmap);
								
								if (canvas != null) {
									holder.unlockCanvasAndPost(canvas);
								} else {
									System.out.println("Canvas null");
								}
							}
						}
					}
				};
				
				// First run after 5000 ms, then every 5000 ms, on the Timer's own thread.
				mTimer.schedule(mTimerTask, 5000, 5000);
	}

		@Override
		public synchronized void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);

			if (visible && isPreview()) {
				holder = getSurfaceHolder();
				canvas = holder.lockCanvas();
				drawBackground();

				if (canvas != null) {
					holder.unlockCanvasAndPost(canvas);
				} else {
					System.out.println("Canvas null");
				}
			}else if (visible && !isPreview()) {
				holder = getSurfaceHolder();
				canvas = holder.lockCanvas();
				drawBackground();

				if (canvas != null) {
					holder.unlockCanvasAndPost(canvas);
				} else {
					System.out.println("Canvas null");
				}
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
			// Until this runs, width and height are 0, so draws target an empty rectangle.
			this.width = width;
			this.height = height;
			super.onSurfaceChanged(holder, format, width, height);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Stops further ticks; a tick already running can still finish.
			mTimer.cancel();
		}

		private synchronized void drawBackground() {
			try {
				if (canvas != null) {
					// Decoded once and cached for later visibility changes.
					if(mBackground==null)
					{
						mBackground=BitmapFactory.decodeResource(getResources(), R.drawable.ferrari_00);
					}
					// A null source rectangle stretches the whole bitmap to the surface size
					// without keeping its aspect ratio.
					canvas.drawBitmap(mBackground,null ,new RectF(0,0,width,height)
					, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		
		private synchronized void drawMainLogo(Bitmap bitmap) {
			try {
				if (canvas != null) {
					if(bitmap!=null)
						canvas.drawBitmap(bitmap,null ,new RectF(0,0,width,height)
						, null);				
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		

	}
}
