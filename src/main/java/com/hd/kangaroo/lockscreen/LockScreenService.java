/*
 * Background service that replaces the system keyguard with LockScreenActivity. When created, it
 * disables the keyguard, listens for screen-off to launch the activity, and sets the bundled
 * default wallpaper. A themelauncher broadcast that carries a different self name makes it stop,
 * and stopping unregisters the receiver and re-enables the keyguard.
 */
package com.hd.kangaroo.lockscreen;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * 服务保护程序
 *
 */
public class LockScreenService extends Service {

	private static String TAG = "LockScreenService";
	private static String ACTION_OFF = Intent.ACTION_SCREEN_OFF;
	private KeyguardManager km;
	private KeyguardManager.KeyguardLock kl;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		km = (KeyguardManager) getApplicationContext().getSystemService(
				Context.KEYGUARD_SERVICE);
		kl = km.newKeyguardLock(TAG);
		kl.disableKeyguard();

		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction(ACTION_OFF);
		mFilter.addAction(Action.ACTION);
		registerReceiver(mScreenOffReceiver, mFilter);
		// try-with-resources closes the asset stream; a missing or unreadable asset is only
		// logged, and the service keeps running.
		try (InputStream wallpaper = getResources().getAssets().open("default_wallpaper.jpg")) {
			getApplication().setWallpaper(wallpaper);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, "壁纸文件错误");
		}
	}


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Disables the keyguard again on every start, because ThemeActivity restarts the service
		// on each resume.
		kl.disableKeyguard();
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mScreenOffReceiver);
		kl.reenableKeyguard();
	}

	private BroadcastReceiver mScreenOffReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(ACTION_OFF)) {
				Intent lockScreenIntent = new Intent(LockScreenService.this, LockScreenActivity.class);
				// NEW_TASK is required to start an activity from a non-activity context such as
				// this service.
				lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(lockScreenIntent);
			}else if (action.equals(Action.ACTION)) {
				String msg = intent.getStringExtra(Action.EXTRA_NAME);
				if (!msg.equals(Action.SELF_NAME)) {
					stopSelf();
				}
			}
		}
	};

}
