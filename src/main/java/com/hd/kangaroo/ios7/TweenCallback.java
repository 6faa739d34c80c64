/*
 * Receives a tween's value changes as old/new pairs, plus start and finish notifications.
 */
package com.hd.kangaroo.ios7;

interface TweenCallback {
	void onTweenValueChanged(float oldValue, float newValue);
	void onTweenStarted();
	void onTweenFinished();
}
