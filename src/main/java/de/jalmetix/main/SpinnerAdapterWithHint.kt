/*
 * Spinner adapter that treats the first item as a hint: the closed spinner shows it in hint style,
 * and the drop-down list shows an empty row in its place.
 */
package de.jalmetix.main

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import de.jalmetix.package_placeholder.R
import de.jalmetix.utils.RMLayoutInflater

class SpinnerAdapterWithHint(context: Context, resource: Int, items: List<String>) : ArrayAdapter<String>(context, resource, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = super.getView(position, convertView, parent)
        val textView = v.findViewById<TextView>(android.R.id.text1)
        // The text is cleared because super.getView may return a recycled view still holding
        // another item's text, which would hide the hint.
        if (position == 0) {
            // The first item is shown as hint
            textView.text = ""
            textView.hint = getItem(position)
        } else {
            textView.text = getItem(position)
        }

        return v
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v: View
        val inflater = RMLayoutInflater.from(context)
        if (position == 0) {
            // Position 0 gets its own layout, so the hint never appears as a selectable label;
            // convertView is not used here, so each call inflates a fresh view.
            val tv = inflater.inflate(R.layout.spinner_empty_item, parent, false)
            v = tv
        } else {
            v = inflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false)

            val textView = v.findViewById<TextView>(android.R.id.text1)
            textView.text = getItem(position).toString()
        }

        return v
    }
}
