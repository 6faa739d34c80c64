/*
 * Turns each ValueAnimator frame's Float value b into the pair (1 − b, b), so 0.25 gives a = 0.75
 * and b = 0.25, for subclasses to consume.
 */
package com.hd.kangaroo.ios7;

import android.animation.ValueAnimator;

abstract class LauncherAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public void onAnimationUpdate(ValueAnimator animation) {
        float b = (Float) animation.getAnimatedValue();
        float a = 1f - b;
        onAnimationUpdate(a, b);
    }

    abstract void onAnimationUpdate(float a, float b);
}
