/*
 * Shows the current time as digit images in two framed groups, hours and then minutes. init builds
 * the two child LinearLayouts once. Each setCurrentTime call formats the clock as HH:mm, clears
 * both groups and refills them with one drawable per digit taken from resIds.
 */
package com.hd.kangaroo.lockscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hd.kangaroo.jan.R;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * HTC风格的时间，显示当前时间
 */
public class HTCTimeView extends LinearLayout {
	
	private Context context;
	
	public HTCTimeView(Context context) {
		super(context);
		init(context);
	}

	public HTCTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		removeAllViews();
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		setBackground(getResources().getDrawable(R.drawable.htc_time_bg));
		// setCurrentTime treats the first group added as child 0 (hours) and the second as child 1
		// (minutes), so this order matters.
		addView(getLinearLayout());
		addView(getLinearLayout());
	}

	/** 创建LinearLayout */
	private LinearLayout getLinearLayout() {
		LinearLayout child = new LinearLayout(getContext());
		child.setOrientation(HORIZONTAL);
		child.setGravity(Gravity.CENTER);
		child.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		child.setBackground(getResources().getDrawable(R.drawable.htc_clock_bg));
		return child;
	}

	/** 设置当前时间 */
	public void setCurrentTime() {
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		Date curDate = new Date(System.currentTimeMillis());
		String str = formatter.format(curDate);

		// Sized 5 to match "HH:mm", so "09:45" fills the array with 0, 9, :, 4, 5.
		String[] timeArr = new String[5];
		for (int i = 0; i < str.length(); i++) {
			timeArr[i] = str.substring(i, i + 1);
		}
		((LinearLayout) getChildAt(0)).removeAllViews();
		((LinearLayout) getChildAt(1)).removeAllViews();
		for (int i = 0; i < timeArr.length; i++) {
			ImageView image = new ImageView(context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			image.setLayoutParams(layoutParams);
			// Index 2 holds the colon, which gets no image.
			if (timeArr[i].equals(":")) {
				continue;
			} else {
				int num = Integer.parseInt(timeArr[i]);
				// The digit's value indexes resIds directly, so '7' selects time_7.
				int resId =resIds[num];
				if (resId != 0) {
					image.setImageDrawable(getResources().getDrawable(resId));
					// Indices 0 and 1 are the hour digits and go to the first group; indices 3 and
					// 4 are the minutes and go to the second.
					if (i < 2) {
						LinearLayout clock =(LinearLayout) getChildAt(0);
						clock.addView(image);
					} else if (i > 2){
						LinearLayout clock =(LinearLayout) getChildAt(1);
						clock.addView(image);
					}
				}
			}
		}
	}
	
	/**
	 * Digit drawables indexed by their value, 0 to 9.
	 */
	private int[] resIds ={
			R.drawable.time_0,
			R.drawable.time_1,
			R.drawable.time_2,
			R.drawable.time_3,
			R.drawable.time_4,
			R.drawable.time_5,
			R.drawable.time_6,
			R.drawable.time_7,
			R.drawable.time_8,
			R.drawable.time_9,
	};

}
