/*
 * Robolectric tests for the lock screen activity: the date text in China time, a clock drawn as
 * two hour and two minute digit images, refreshes on time-tick broadcasts only while resumed,
 * slide-to-unlock finishing the activity only on a full slide, and back and menu being consumed.
 * JUnit makes a new instance for each test, so the field initializers give every test its own
 * freshly set-up activity. The date is computed in GMT+8, while now() reads the default zone for
 * the clock test.
 */
package com.hd.kangaroo.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hd.kangaroo.jan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {

	/**
	 * Indexed by digit value, so DIGITS[7] is the time_7 drawable.
	 */
	private static final int[] DIGITS = { R.drawable.time_0, R.drawable.time_1, R.drawable.time_2,
			R.drawable.time_3, R.drawable.time_4, R.drawable.time_5, R.drawable.time_6,
			R.drawable.time_7, R.drawable.time_8, R.drawable.time_9 };

	private final ActivityController<LockScreenActivity> controller =
			Robolectric.buildActivity(LockScreenActivity.class).setup();
	private final LockScreenActivity activity = controller.get();

	private static String expectedDate() {
		ZonedDateTime now = ZonedDateTime.now(ZoneId.of("GMT+8"));
		return now.getMonthValue() + "月" + now.getDayOfMonth() + "日  星期"
				+ "天一二三四五六".charAt(now.getDayOfWeek().getValue() % 7);
	}

	private static String now() {
		// 24-hour "HH:mm" text in the default time zone.
		return LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
	}

	private static int digitShown(LinearLayout box, int i) {
		// Returns the resource id the digit's drawable was loaded from, which can be compared with
		// DIGITS.
		return shadowOf(((ImageView) box.getChildAt(i)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Characters 0 and 1 are the hours and 3 and 4 the minutes, skipping the colon: "09:41"
	 * expects time_0 and time_9 in the hours box and time_4 and time_1 in the minutes box.
	 */
	private void assertClockShows(HTCTimeView clock, String time) {
		LinearLayout hours = (LinearLayout) clock.getChildAt(0);
		LinearLayout minutes = (LinearLayout) clock.getChildAt(1);
		assertEquals(2, hours.getChildCount());
		assertEquals(2, minutes.getChildCount());
		assertEquals(DIGITS[time.charAt(0) - '0'], digitShown(hours, 0));
		assertEquals(DIGITS[time.charAt(1) - '0'], digitShown(hours, 1));
		assertEquals(DIGITS[time.charAt(3) - '0'], digitShown(minutes, 0));
		assertEquals(DIGITS[time.charAt(4) - '0'], digitShown(minutes, 1));
	}

	@Test
	public void showsDateOfNowInChinaTime() {
		assertEquals(expectedDate(), ((TextView) activity.findViewById(R.id.date_text)).getText().toString());
	}

	@Test
	public void clockShowsHoursThenMinutesAsDigitImages() {
		HTCTimeView clock = activity.findViewById(R.id.time_view);
		String before;
		String after;
		// The loop repeats if the minute changed while the clock was set, so the compared time is
		// the one the clock read.
		do {
			before = now();
			clock.setCurrentTime();
			after = now();
		} while (!before.equals(after));
		assertClockShows(clock, after);
	}

	private static void tick() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		// Running the main looper delivers the broadcast before the caller checks the views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void timeTickRefreshesOnlyWhileResumed() {
		TextView date = activity.findViewById(R.id.date_text);
		HTCTimeView clock = activity.findViewById(R.id.time_view);
		// The date and hour digits are cleared so that only a refresh triggered by the tick can
		// restore them.
		date.setText("");
		((LinearLayout) clock.getChildAt(0)).removeAllViews();
		tick();
		assertEquals(expectedDate(), date.getText().toString());
		assertEquals(2, ((LinearLayout) clock.getChildAt(0)).getChildCount());

		// After pausing, a tick must leave the cleared date untouched.
		controller.pause();
		date.setText("");
		tick();
		assertEquals("", date.getText().toString());
	}

	private void slide(float fraction) {
		View bar = activity.findViewById(R.id.slider_layout);
		long t = SystemClock.uptimeMillis();
		float y = bar.getHeight() / 2f;
		// The press at x 5 lands near the bar's left edge, on the handle.
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
		// A fraction of 1 moves one full bar width, which the view clamps to its maximum offset
		// and so unlocks; 0.5 is expected to stop short of the end.
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 5 + bar.getWidth() * fraction, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 5 + bar.getWidth() * fraction, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void slideToEndUnlocksAndShortSlideDoesNot() {
		slide(0.5f);
		assertFalse(activity.isFinishing());
		LockScreenView bar = activity.findViewById(R.id.slider_layout);
		// Child 0 is the handle, which must be back at the start after a short slide.
		assertEquals(0f, bar.getChildAt(0).getTranslationX(), 0f);
		slide(1f);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backAndMenuAreSwallowed() {
		for (int key : new int[] { KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU }) {
			// The key down must be reported as consumed; the matching up completes the press.
			assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
		}
		assertFalse(activity.isFinishing());
	}
}
