package de.jalmetix.utils;

/**
 * A RecyclerView adapter whose rows can be dragged and swiped through
 * RMSimpleItemTouchHelperCallback.
 */
public interface RMItemTouchHelperAdapter {

    /** A row is being dragged from fromPosition over toPosition. */
    void onItemMove(int fromPosition, int toPosition);

    /** The row at position was swiped away. */
    void onItemDismiss(int position);
}
