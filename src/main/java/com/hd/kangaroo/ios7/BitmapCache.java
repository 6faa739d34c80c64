/*
 * Per-thread Bitmap slot whose initial value on each thread is null.
 */
package com.hd.kangaroo.ios7;

import android.graphics.Bitmap;

class BitmapCache extends WeakReferenceThreadLocal<Bitmap> {
    @Override
    protected Bitmap initialValue() {
        return null;
    }
}
