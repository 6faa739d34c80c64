/*
 * Per-thread Rect holder that supplies a new empty Rect as each thread's initial value.
 */
package com.hd.kangaroo.ios7;

import android.graphics.Rect;

class RectCache extends WeakReferenceThreadLocal<Rect> {
    @Override
    protected Rect initialValue() {
        return new Rect();
    }
}
