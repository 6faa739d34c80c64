/*
 * Public interface with no methods that declares only an empty nested DragObject class.
 */
package com.hd.kangaroo.ios7;

public interface DropTarget {
    class DragObject {
    }
}
