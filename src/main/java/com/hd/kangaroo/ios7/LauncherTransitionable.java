/*
 * Contract for content that follows a launcher transition, with hooks named for its prepare,
 * start, step (progress t) and end phases, each told whether the transition is animated and
 * whether it heads to the workspace.
 */
package com.hd.kangaroo.ios7;

import android.view.View;

interface LauncherTransitionable {
    View getContent();
    void onLauncherTransitionPrepare(Launcher l, boolean animated, boolean toWorkspace);
    void onLauncherTransitionStart(Launcher l, boolean animated, boolean toWorkspace);
    void onLauncherTransitionStep(Launcher l, float t);
    void onLauncherTransitionEnd(Launcher l, boolean animated, boolean toWorkspace);
}
