/*
 * Full-screen lock screen that shows the date and an image clock, and closes when mHandler
 * receives MSG_LOCK_SUCESS. While it is resumed it listens for per-minute time ticks and refreshes
 * both displays. The tick receiver is registered in onResume and unregistered in onPause, and
 * MobclickAgent session tracking is paired the same way, so each pair must stay balanced. The Back
 * and Menu keys are swallowed so they cannot leave the screen.
 */
package com.hd.kangaroo.lockscreen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.TextView;

import com.hd.kangaroo.jan.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.TimeZone;

public class LockScreenActivity extends Activity {
	private static final String ACTION_TIME_TICK = Intent.ACTION_TIME_TICK;
	private LockScreenView sliderLayout = null;

	public static final int FLAG_HOMEKEY_DISPATCHED = 0x80000000;

	public static int MSG_LOCK_SUCESS =1;
	
	private TextView dateText;
	private HTCTimeView timeView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lockscreen);
		MobclickAgent.setDebugMode(false);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		registerReceiver(timeChangedReceiver, new IntentFilter(ACTION_TIME_TICK));
		// Refreshes at once, because the next tick may be up to a minute away.
		setTimeAndDate();
	}
		
	private void initViews() {
		/* 滑动锁屏 */
	    sliderLayout = findViewById(R.id.slider_layout);
	    // The slider is given mHandler; a MSG_LOCK_SUCESS message sent there finishes this
	    // activity.
	    sliderLayout.setHandler(mHandler);
	    timeView = findViewById(R.id.time_view);
		dateText = findViewById(R.id.date_text);
	}

	/** 设置显示时间和日期 */
	private void setTimeAndDate() {
		dateText.setText(getStringData());
		timeView.setCurrentTime();
	}
	
	private BroadcastReceiver timeChangedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (ACTION_TIME_TICK.equals(intent.getAction())) {
				setTimeAndDate();
			}
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		unregisterReceiver(timeChangedReceiver);
	}

	/** 获取日期和星期 */
	private String getStringData() {
		int mMonth;
		int mDay;
		int mWay;
		final Calendar c = Calendar.getInstance();
		// The date is computed in GMT+8 whatever the device zone is, so 23:30 UTC on the 1st shows
		// as the 2nd.
		c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
		mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
		mWay = c.get(Calendar.DAY_OF_WEEK);// 获取当前星期
		String monthS = String.valueOf(mMonth);
		String dayS = String.valueOf(mDay);
		String wayS = String.valueOf(mWay);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and each value maps to its Chinese
		// weekday character, so Wednesday (4) gives "3月5日  星期三".
		if ("1".equals(wayS)) {
			wayS = "天";
		} else if ("2".equals(wayS)) {
			wayS = "一";
		} else if ("3".equals(wayS)) {
			wayS = "二";
		} else if ("4".equals(wayS)) {
			wayS = "三";
		} else if ("5".equals(wayS)) {
			wayS = "四";
		} else if ("6".equals(wayS)) {
			wayS = "五";
		} else if ("7".equals(wayS)) {
			wayS = "六";
		}
		return monthS + "月" + dayS + "日" + "  " + "星期" + wayS;
	}
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(MSG_LOCK_SUCESS==msg.what){
                finish();
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming Back and Menu stops them from closing the activity or reaching the default
		// handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK  || keyCode==KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
