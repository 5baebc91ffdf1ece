package de.jalmetix.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts a drag of a row, for example when its drag handle is touched.
 */
public interface RMOnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
