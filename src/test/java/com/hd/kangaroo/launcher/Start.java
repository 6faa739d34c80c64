/*
 * Runs the app end to end under Robolectric as a phone would: it registers three launchable apps,
 * starts ThemeActivity from a HOME intent, prints the grid's labels, then creates the lock service
 * from the intent the home activity started. It saves a screenshot of the home screen, sends a
 * screen-off broadcast, builds LockScreenActivity from the intent the service then started, prints
 * its date, and saves a second screenshot. The order matters because each step uses what the step
 * before it started, and native graphics mode makes the saved images contain real pixels.
 */
package com.hd.kangaroo.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hd.kangaroo.lockscreen.LockScreenActivity;
import com.hd.kangaroo.lockscreen.LockScreenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Starts the app as the phone does: run with {@code mvn -q test -Dtest=Start}.
 * Robolectric is the phone; this class does only the phone's part.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws IOException {
		Application app = RuntimeEnvironment.getApplication();
		// Apps are registered before the home activity is built so its grid has them to list.
		addApp("com.android.deskclock", "时钟");
		addApp("com.android.camera", "相机");
		addApp("com.android.settings", "设置");

		Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
		ThemeActivity launcher = Robolectric.buildActivity(ThemeActivity.class, home).setup().get();
		System.out.println("Home screen:");
		ViewGroup workspace = launcher.findViewById(com.hd.kangaroo.jan.R.id.workspace);
		for (int i = 0; i < workspace.getChildCount(); i++) {
			System.out.println("  " + ((TextView) workspace.getChildAt(i)).getText());
		}

		// The service intent is the one the home activity started during setup; startCommand
		// passes flags 0 and start id 1.
		Robolectric.buildService(LockScreenService.class, shadowOf(app).getNextStartedService())
				.create().startCommand(0, 1);
		// Saved after the service is created, because creating it sets the wallpaper this
		// screenshot draws behind the window.
		save(launcher, "target/home-screen.png");
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Running the main looper delivers the broadcast, so the service's receiver has started
		// the lock activity before the next line reads it.
		shadowOf(Looper.getMainLooper()).idle();
		Activity lock = Robolectric.buildActivity(LockScreenActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		TextView date = lock.findViewById(com.hd.kangaroo.jan.R.id.date_text);
		System.out.println("Lock screen: " + date.getText());
		save(lock, "target/lock-screen.png");
	}

	/** Lists an app for MAIN + LAUNCHER in the phone's package manager. */
	static void addApp(String packageName, String label) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		// For example, "com.android.camera" gets the activity name "com.android.camera.Main",
		// which the tap tests expect.
		info.activityInfo.name = packageName + ".Main";
		// A non-localized label is returned as is by loadLabel, with no resource lookup.
		info.nonLocalizedLabel = label;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
	}

	private static void save(Activity activity, String path) throws IOException {
		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so it covers the whole window.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// the phone shows the wallpaper behind a window that asks for it
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// The wallpaper is stretched to the full bitmap first so the window, drawn next, appears
		// on top of it.
		canvas.drawBitmap(wallpaper, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
		screen.draw(canvas);
		// Try-with-resources closes the file even if compressing fails.
		try (OutputStream out = new FileOutputStream(path)) {
			// PNG is lossless, so the quality argument 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  saved " + path);
	}
}
