// Stand-in for com.google.android.libraries.places.widget.Autocomplete (Google Places SDK), which is not served.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public class Autocomplete {

    /** Reads the place from the result extras "address", "lat" and "lng"; no "lat" means no coordinates. */
    public static Place getPlaceFromIntent(Intent intent) {
        Location latLng = null;
        if (intent.hasExtra("lat")) {
            latLng = new Location("places");
            latLng.setLatitude(intent.getDoubleExtra("lat", 0));
            latLng.setLongitude(intent.getDoubleExtra("lng", 0));
        }
        return new Place(intent.getStringExtra("address"), latLng);
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
        }

        public Intent build(Context context) {
            return new Intent("com.google.android.libraries.places.AUTOCOMPLETE")
                    .setPackage(context.getPackageName())
                    .putExtra("mode", mode.name());
        }
    }
}
