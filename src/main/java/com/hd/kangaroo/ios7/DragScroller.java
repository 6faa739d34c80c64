/*
 * Tells a view when a drag enters or leaves a scroll area, and asks it to scroll left or right.
 */
package com.hd.kangaroo.ios7;

public interface DragScroller {
    boolean onEnterScrollArea(int x, int y, int direction);
    boolean onExitScrollArea();

    void scrollLeft();
    void scrollRight();
}
