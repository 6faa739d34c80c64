/*
 * Slide-to-unlock bar: a coloured TextView handle sits at the left edge, the touch handler drags
 * it horizontally within the bar, and releasing it at the far right sends an unlock message to the
 * Handler given through setHandler. Any other release or a cancelled gesture puts the handle back
 * at the start. The handler must be set before a full slide is released, because the release step
 * sends to it directly.
 */
package com.hd.kangaroo.lockscreen;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hd.kangaroo.jan.R;

/**
 * 滑动解锁条：把滑块拖到最右端松手即解锁
 */
public class LockScreenView extends FrameLayout {

	/**
	 * The only child view; its translationX is the current slide offset.
	 */
	private TextView handle;
	private Handler handler;
	/**
	 * X of the ACTION_DOWN event, so a move's offset is relative to where the finger first landed.
	 */
	private float downX;
	/**
	 * True only while a gesture that began on the handle is in progress.
	 */
	private boolean dragging = false;

	public LockScreenView(Context context) {
		super(context);
		init(context);
	}

	public LockScreenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		handle = new TextView(context);
		handle.setText(R.string.unlock);
		handle.setTextColor(Color.BLACK);
		handle.setGravity(Gravity.CENTER);
		handle.setPadding(24, 0, 24, 0);
		handle.setBackgroundColor(0xFF8FD14F);
		addView(handle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/** 滑块能移动的最大距离 */
	private float maxOffset() {
		// For example, a 600 px bar with a 150 px handle gives 450; the handle is at the end when
		// its translation equals this.
		return getWidth() - handle.getWidth();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			// Touches right of the handle are ignored; getRight ignores translation, but the
			// handle is back at 0 whenever a new gesture starts.
			dragging = downX <= handle.getRight();
			return dragging;
		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				// The offset is clamped to 0..maxOffset: with a 450 max, a drag from x 5 to x 700
				// gives 695, which becomes 450, and a drag leftwards becomes 0.
				handle.setTranslationX(Math.max(0, Math.min(event.getX() - downX, maxOffset())));
			}
			return dragging;
		case MotionEvent.ACTION_UP:
			// Unlocks only when the clamped offset reached the maximum; no break follows, so
			// control runs on into the reset below.
			if (dragging && handle.getTranslationX() >= maxOffset()) {
				handler.sendEmptyMessage(LockScreenActivity.MSG_LOCK_SUCESS);
			}
			// 松手后滑块回到起点
		case MotionEvent.ACTION_CANCEL:
			handle.setTranslationX(0);
			dragging = false;
			// Up and cancel are always reported as consumed.
			return true;
		}
		// Any other action is left to FrameLayout's default handling.
		return super.onTouchEvent(event);
	}
}
