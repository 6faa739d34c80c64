/*
 * Robolectric tests for the home activity: the grid lists the registered apps and a tap starts the
 * tapped one in a new task, with the hotseat background hidden. Resuming starts the lock service
 * and broadcasts the theme name "jan". Destroying the activity stops the service, while an
 * orientation change does not. Each test starts the activity through startHome, which runs it
 * through setup with a HOME intent.
 */
package com.hd.kangaroo.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.hd.kangaroo.jan.R;
import com.hd.kangaroo.lockscreen.Action;
import com.hd.kangaroo.lockscreen.LockScreenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Component the tests expect in the service start and stop records.
	 */
	private final ComponentName lockService = new ComponentName(app, LockScreenService.class);

	private ActivityController<ThemeActivity> startHome() {
		Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
		// setup runs the activity through create, start and resume, so behaviour tied to resume
		// has already happened when this returns.
		return Robolectric.buildActivity(ThemeActivity.class, home).setup();
	}

	@Test
	public void showsListedAppsAndTapStartsTheOneTapped() {
		Start.addApp("com.example.clock", "Clock");
		Start.addApp("com.example.camera", "Camera");
		ThemeActivity activity = startHome().get();

		GridView workspace = activity.findViewById(R.id.workspace);
		List<String> labels = new ArrayList<>();
		for (int i = 0; i < workspace.getChildCount(); i++) {
			labels.add(((TextView) workspace.getChildAt(i)).getText().toString());
		}
		// The label list is the failure message, so a failing run shows what the grid held.
		assertTrue(labels.toString(), labels.contains("Clock"));
		int camera = labels.indexOf("Camera");
		assertTrue(labels.toString(), camera >= 0);
		assertEquals(View.GONE, activity.findViewById(R.id.hotseat_bg).getVisibility());

		// The child index doubles as position and id, which is enough for the listener to read the
		// item at that position.
		workspace.performItemClick(workspace.getChildAt(camera), camera, camera);
		Intent started = shadowOf(app).getNextStartedActivity();
		// Matches the package plus ".Main" name that Start.addApp registers.
		assertEquals(new ComponentName("com.example.camera", "com.example.camera.Main"), started.getComponent());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void resumeStartsLockServiceAndAnnouncesItsTheme() {
		startHome();
		assertEquals(lockService, shadowOf(app).getNextStartedService().getComponent());
		// The first recorded broadcast is expected to be the theme announcement.
		Intent announced = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals(Action.ACTION, announced.getAction());
		assertEquals("jan", announced.getStringExtra(Action.EXTRA_NAME));
	}

	@Test
	public void destroyStopsLockServiceButRotationDoesNot() {
		ActivityController<ThemeActivity> controller = startHome();
		// Copies the current configuration so that only the orientation differs.
		Configuration landscape = new Configuration(app.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		// No stop may be recorded after the orientation change.
		assertNull(shadowOf(app).getNextStoppedService());

		// A second, fresh home activity is destroyed, and that must record a stop of the lock
		// service.
		startHome().destroy();
		assertEquals(lockService, shadowOf(app).getNextStoppedService().getComponent());
	}
}
