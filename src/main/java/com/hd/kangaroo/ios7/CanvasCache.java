/*
 * Per-thread Canvas holder that supplies a new Canvas with no bitmap as each thread's initial
 * value.
 */
package com.hd.kangaroo.ios7;

import android.graphics.Canvas;

class CanvasCache extends WeakReferenceThreadLocal<Canvas> {
    @Override
    protected Canvas initialValue() {
        return new Canvas();
    }
}
