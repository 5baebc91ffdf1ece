package de.jalmetix.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;

/**
 * Spinner adapter whose drop-down list highlights the selected row. RMSpinner passes every
 * selection on through setSelection. The row resource must be a TextView.
 */
public class HighLightArrayAdapter<T> extends ArrayAdapter<T> {

    /**
     * The first row starts out selected, as a spinner does.
     */
    private int mSelectedItem = 0;

    public HighLightArrayAdapter(Context context, int resource) {
        super(context, resource);
    }

    /**
     * Only stores the index; the drop-down rows are built anew each time the list opens.
     */
    public void setSelection(int position) {
        mSelectedItem = position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);

        // Both branches set colors because rows are recycled.
        if (position == mSelectedItem) {
            int selectedColor = getContext().getResources().getColor(R.color.rm_list_selected_row);
            view.setBackgroundColor(selectedColor);
            ((TextView) view).setTextColor(ColorUtils.getComplimentaryColor(selectedColor));
        } else {
            view.setBackgroundResource(0);
            ((TextView) view).setTextColor(getContext().getResources().getColor(R.color.standard_text));
        }
        return view;
    }
}
