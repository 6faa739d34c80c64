/*
 * Robolectric tests for the lock screen service. Creating it disables the keyguard and sets the
 * system wallpaper from the default_wallpaper.jpg asset, and destroying it enables the keyguard
 * again. A screen-off broadcast starts LockScreenActivity in a new task. A theme announcement
 * naming this theme keeps the service running, while one naming any other theme makes it stop
 * itself. Broadcasts are sent through send so that receivers have run before each assertion.
 */
package com.hd.kangaroo.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowKeyguardManager;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServiceTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private boolean keyguardEnabled() {
		KeyguardManager km = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
		// Reads the enabled state through Robolectric's shadow of a keyguard lock.
		ShadowKeyguardManager.ShadowKeyguardLock lock = Shadow.extract(km.newKeyguardLock("test"));
		return lock.isEnabled();
	}

	private void send(Intent intent) {
		app.sendBroadcast(intent);
		// Running the main looper delivers the broadcast before the test checks its effect.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void createDisablesKeyguardAndSetsWallpaperFromAsset() throws Exception {
		ServiceController<LockScreenService> controller = Robolectric.buildService(LockScreenService.class).create();
		assertFalse(keyguardEnabled());

		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		Bitmap asset = BitmapFactory.decodeStream(app.getAssets().open("default_wallpaper.jpg"));
		// Width and the top-left pixel are compared instead of the whole bitmap.
		assertEquals(asset.getWidth(), wallpaper.getWidth());
		assertEquals(asset.getPixel(0, 0), wallpaper.getPixel(0, 0));

		controller.destroy();
		assertTrue(keyguardEnabled());
	}

	@Test
	public void screenOffStartsLockScreenInNewTask() {
		Robolectric.buildService(LockScreenService.class).create();
		send(new Intent(Intent.ACTION_SCREEN_OFF));
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(new ComponentName(app, LockScreenActivity.class), started.getComponent());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void stopsForAnotherThemeOnly() {
		LockScreenService service = Robolectric.buildService(LockScreenService.class).create().get();
		// Its own theme name must not stop the service.
		send(new Intent(Action.ACTION).putExtra(Action.EXTRA_NAME, Action.SELF_NAME));
		assertFalse(shadowOf(service).isStoppedBySelf());
		// Any other name must make the service stop itself.
		send(new Intent(Action.ACTION).putExtra(Action.EXTRA_NAME, "other"));
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}
