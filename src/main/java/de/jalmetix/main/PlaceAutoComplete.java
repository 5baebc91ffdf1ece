/*
 * Hosts a place-autocomplete fragment from the Google Play services Places library. On every
 * resume it looks up the fragment in the layout and sets a listener that only logs the chosen
 * place or the error. It biases suggestions toward a latitude 46–50, longitude 10–12 box and
 * restricts them to geocoding results.
 */
package de.jalmetix.main;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import de.jalmetix.package_placeholder.R;

/**
 * This shows how to incorporate the autocomplete
 * in your activity.
 *
 */
public class PlaceAutoComplete extends RMActivity {

  private static final String TAG = PlaceAutoComplete.class.getCanonicalName();


    @Override
	public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);

        setContentView(R.layout.rm_activity_search_places);
    }

  @Override
  protected void onResume() {
    super.onResume();
    // The fragment is found in the layout on each resume, and its listener, bias and filter are
    // set again each time.
    PlaceAutocompleteFragment autocompleteFragment = (PlaceAutocompleteFragment)
            getFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);
    autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
      @Override
      public void onPlaceSelected(Place place) {
        Log.i(TAG, "Place: " + place.getName());
      }

      @Override
      public void onError(Status status) {
        Log.i(TAG, "An error occurred: " + status);
      }
    });

    // The arguments are the south-west corner (46, 10) and the north-east corner (50, 12), in
    // degrees. A bias favours results inside the box but does not exclude others.
    LatLngBounds boundsBias = new LatLngBounds(
            new LatLng(46, 10), new LatLng(50, 12));

    autocompleteFragment.setBoundsBias(boundsBias);

    // The geocode type filter limits suggestions to geocoding results rather than businesses.
    AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
            .setTypeFilter(AutocompleteFilter.TYPE_FILTER_GEOCODE)
            .build();
    autocompleteFragment.setFilter(typeFilter);
  }
}
