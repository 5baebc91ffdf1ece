/*
 * Array adapter for text rows that highlights one row: that row gets the selected background and
 * its complementary text colour, while all others get no background and the standard text colour.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;

public class SelectableListTextAdapter extends ArrayAdapter<String> {
	
	private int mSelectedItem = 0;

	public SelectableListTextAdapter(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
	}
	
    /**
     * Only stores the index; rows already on screen keep their colours until getView runs for them
     * again, for example after notifyDataSetChanged.
     */
    public void setSelection(int Item){
        mSelectedItem = Item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        if(position == mSelectedItem){
            view.setBackgroundColor(getContext().getResources().getColor(R.color.rm_list_selected_row));
            ((TextView)view).setTextColor(ColorUtils.getComplimentaryColor(getContext().getResources().getColor(R.color.rm_list_selected_row)));
        }
        else{
            // Both colours are reset because a recycled view may previously have been the selected
            // row.
            view.setBackgroundResource(0);
            ((TextView)view).setTextColor(getContext().getResources().getColor(R.color.standard_text));
        }

        return view;

    }
}
