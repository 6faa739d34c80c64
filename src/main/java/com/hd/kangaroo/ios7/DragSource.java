package com.hd.kangaroo.ios7;

import android.view.View;

/**
 * Implemented by views a drag starts from; onDropCompleted is reported even when the drop missed
 * every valid target.
 */
public interface DragSource {
    /**
     * Notifies the source that the given view was dropped at the specified target.
     * If success is false, the view was not dropped on a valid DropTarget.
     */
    void onDropCompleted(View target, DropTarget.DragObject d, boolean success, boolean isFlingToDelete);

    /**
     * Called when a fling-to-delete action has taken place.
     */
	void onFlingToDeleteCompleted();

    /**
     * Check whether the {@link DragSource} uses a fling-to-delete gesture.
     * @return true if the fling-to-delete should be allowed.
     */
    boolean supportsFlingToDelete();
}
