/*
 * Abstract generic class whose subclasses must supply a value through initialValue().
 */
package com.hd.kangaroo.ios7;

abstract class WeakReferenceThreadLocal<T> {
    protected abstract T initialValue();
}
