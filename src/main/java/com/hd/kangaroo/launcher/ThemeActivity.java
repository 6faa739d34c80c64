/*
 * Launcher subclass that keeps the lock-screen service running while the launcher is in use. On
 * every resume it starts the service and then broadcasts its own name; a LockScreenService that
 * receives a different name stops itself. It also hides the hotseat background and lets its window
 * show over, and dismiss, the keyguard.
 */
package com.hd.kangaroo.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.hd.kangaroo.ios7.Launcher;
import com.hd.kangaroo.jan.R;
import com.hd.kangaroo.lockscreen.Action;
import com.hd.kangaroo.lockscreen.LockScreenService;

public class ThemeActivity extends Launcher {

	private Intent lockscreenService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lockscreenService = new Intent(this, LockScreenService.class);
		//隐藏hotseat背景
		findViewById(R.id.hotseat_bg).setVisibility(View.GONE);
	}
	
	private boolean isOrientationChanged = false;
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		isOrientationChanged = true;
		return super.onRetainNonConfigurationInstance();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startService(lockscreenService);
		Intent intent = new Intent();
		intent.setAction(Action.ACTION);
		intent.putExtra(Action.EXTRA_NAME, Action.SELF_NAME);
		sendBroadcast(intent);
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The flag is set only in onRetainNonConfigurationInstance, which runs before a
		// configuration-change restart, so a rotation keeps the service alive.
		if(!isOrientationChanged){
			stopService(lockscreenService);
		}
	}
}
