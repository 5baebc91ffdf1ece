// Stand-in for the old Google Places API (play-services-places, not served): a place the
// autocomplete could suggest. The stand-in service suggests none.
package com.google.android.gms.location.places;

public interface Place {

    CharSequence getName();
}
