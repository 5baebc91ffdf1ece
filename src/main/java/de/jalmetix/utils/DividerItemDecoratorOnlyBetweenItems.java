/*
 * Draws a divider across the RecyclerView's padded width under each attached child except the
 * last, so no divider appears after the final row.
 */
package de.jalmetix.utils;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoratorOnlyBetweenItems extends RecyclerView.ItemDecoration {

	private Drawable mDivider;

	public DividerItemDecoratorOnlyBetweenItems(Drawable divider) {
		mDivider = divider;
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();

		int childCount = parent.getChildCount();

		// Stops one short of the last child: with 4 children, dividers go under children 0, 1 and
		// 2.
		for (int idx = 0; idx <= childCount-2; idx++) {
			View child = parent.getChildAt(idx);

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// The divider sits below the child's bottom margin.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + mDivider.getIntrinsicHeight();

			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}
}
