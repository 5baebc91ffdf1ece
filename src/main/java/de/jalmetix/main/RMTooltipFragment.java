/*
 * Base class for tooltip fragments. It inflates a layout given by its caller and listens for
 * clicks on the root view and on an optional close view. A click on the close view asks the parent
 * fragment to hide the tooltip.
 */
package de.jalmetix.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.interfaces.IToolTipController;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.RMLayoutInflater;

public class RMTooltipFragment extends RMFragment implements View.OnClickListener{

    protected View rootView = null;
    protected View ivCloseWindow = null;

    public View createView(LayoutInflater inflater, ViewGroup container, int layoutID){
        rootView = RMLayoutInflater.from(inflater.getContext()).inflate(layoutID, container, false);
        if(rootView != null){
            rootView.setOnClickListener(this);

            ivCloseWindow = rootView.findViewById(R.id.ivCloseWindow);
            if(ivCloseWindow != null){
                ivCloseWindow.setOnClickListener(this);
            }
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Clicks on the root view reach this method but do nothing. The cast requires the parent
        // fragment to implement IToolTipController; otherwise a ClassCastException is thrown.
        if(v.getId() == R.id.ivCloseWindow){
            ((IToolTipController)getParentFragment()).hideToolTip();
        }
    }
}
