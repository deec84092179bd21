// Stand-in for the Places SDK's service behind PlacesClient: answers from a small built-in list of places.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class LocalPlacesClient implements PlacesClient {

    /** Status code of a place id that is not in the list. */
    public static final int NOT_FOUND = 9013;
    private static final int MAX_PREDICTIONS = 5;

    private static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Place("bg-sof-center", "Sofia", "Bulgaria", new LatLng(42.697708, 23.321868)),
            new Place("bg-sof-nevsky", "Alexander Nevsky Cathedral", "Alexander Nevsky Sq, Sofia, Bulgaria", new LatLng(42.695833, 23.332778)),
            new Place("bg-sof-ndk", "National Palace of Culture", "1 Bulgaria Sq, Sofia, Bulgaria", new LatLng(42.684722, 23.318889)),
            new Place("bg-sof-vitosha", "Vitosha Boulevard", "Sofia, Bulgaria", new LatLng(42.691000, 23.319200)),
            new Place("bg-sof-oborishte", "Oborishte", "Sofia, Bulgaria", new LatLng(42.696400, 23.340500)),
            new Place("bg-sof-borisova", "Borisova Gradina", "Sofia, Bulgaria", new LatLng(42.683300, 23.339700)),
            new Place("bg-sof-lozenets", "Lozenets", "Sofia, Bulgaria", new LatLng(42.677500, 23.321500)),
            new Place("bg-sof-mall", "Bulgaria Mall", "69 Bulgaria Blvd, Sofia, Bulgaria", new LatLng(42.663700, 23.289200)),
            new Place("bg-sof-station", "Sofia Central Station", "Maria Luiza Blvd, Sofia, Bulgaria", new LatLng(42.712600, 23.321500)),
            new Place("bg-pdv-center", "Plovdiv", "Bulgaria", new LatLng(42.135400, 24.745300)),
            new Place("bg-pdv-old-town", "Old Town", "Plovdiv, Bulgaria", new LatLng(42.147500, 24.751000)),
            new Place("bg-pdv-theatre", "Ancient Theatre", "4 Tsar Ivaylo St, Plovdiv, Bulgaria", new LatLng(42.146900, 24.751000))
    ));

    public LocalPlacesClient() {
    }

    /** Places whose name and address contain every word of the query (case and accents ignored), in list order. */
    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim();
        List<AutocompletePrediction> predictions = new ArrayList<>();
        String[] words = fold(query).split("\\s+");
        if (!query.isEmpty()) {
            // Results come only from the twelve entries of PLACES, in list order and capped at
            // MAX_PREDICTIONS, not from the Places service, and the request's filter, session and
            // bias are never read.
            for (Place place : PLACES) {
                String text = fold(place.getName() + ", " + place.getAddress());
                boolean matches = true;
                for (String word : words) {
                    if (!text.contains(word)) {
                        matches = false;
                        break;
                    }
                }
                if (matches) {
                    predictions.add(new AutocompletePrediction(place.getId(), place.getName(), place.getAddress(), query));
                    if (predictions.size() == MAX_PREDICTIONS) break;
                }
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    /** The place with the id, holding only the fields asked for; an unknown id fails with NOT_FOUND. */
    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Place place : PLACES) {
            if (place.getId().equals(request.getPlaceId())) {
                List<Place.Field> fields = request.getPlaceFields();
                Place answer = new Place(
                        fields.contains(Place.Field.ID) ? place.getId() : null,
                        fields.contains(Place.Field.NAME) ? place.getName() : null,
                        fields.contains(Place.Field.ADDRESS) ? place.getAddress() : null,
                        fields.contains(Place.Field.LAT_LNG) ? place.getLatLng() : null);
                return Tasks.forResult(new FetchPlaceResponse(answer));
            }
        }
        return Tasks.forException(new ApiException(NOT_FOUND, "NOT_FOUND: " + request.getPlaceId()));
    }

    private static String fold(String text) {
        // 'ł' is replaced by hand because NFD gives it no separate mark to strip.
        String folded = Normalizer.normalize(text.toLowerCase(Locale.ROOT).replace('ł', 'l'), Normalizer.Form.NFD);
        return folded.replaceAll("\\p{M}", "");
    }
}
