// Stand-in for the old Google Places UI (play-services-places, not served): a search field. Places
// is a Google service that is not here, so a search suggests no place and reports an error.
package com.google.android.gms.location.places.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLngBounds;

public class PlaceAutocompleteFragment extends Fragment {

    private PlaceSelectionListener mListener;
    /**
     * The bounds bias and filter are stored but never read, while the library's fragment passes
     * them on to its autocomplete request.
     */
    private LatLngBounds mBoundsBias;
    private AutocompleteFilter mFilter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText search = new EditText(inflater.getContext());
        search.setSingleLine(true);
        search.setHint(android.R.string.search_go);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Any search only reports API_NOT_CONNECTED, while the library's fragment opens the Places
        // autocomplete and reports the place that was chosen.
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) return false;
            if (mListener != null)
                mListener.onError(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Places service not available"));
            return true;
        });
        return search;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        mListener = listener;
    }

    public void setBoundsBias(LatLngBounds bounds) {
        mBoundsBias = bounds;
    }

    public void setFilter(AutocompleteFilter filter) {
        mFilter = filter;
    }
}
