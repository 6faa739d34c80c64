/*
 * Per-thread Paint slot whose initial value on each thread is null.
 */
package com.hd.kangaroo.ios7;

import android.graphics.Paint;

class PaintCache extends WeakReferenceThreadLocal<Paint> {
    @Override
    protected Paint initialValue() {
        return null;
    }
}
