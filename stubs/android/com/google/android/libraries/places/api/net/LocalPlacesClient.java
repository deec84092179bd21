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
            new Place("pl-waw-center", "Warszawa", "Polska", new LatLng(52.229676, 21.012229)),
            new Place("pl-waw-pkin", "Pałac Kultury i Nauki", "plac Defilad 1, Warszawa, Polska", new LatLng(52.231838, 21.005995)),
            new Place("pl-waw-central", "Warszawa Centralna", "Aleje Jerozolimskie 54, Warszawa, Polska", new LatLng(52.228820, 21.003120)),
            new Place("pl-waw-old-town", "Stare Miasto", "Rynek Starego Miasta, Warszawa, Polska", new LatLng(52.249680, 21.012230)),
            new Place("pl-waw-lazienki", "Łazienki Królewskie", "Agrykoli 1, Warszawa, Polska", new LatLng(52.215130, 21.035130)),
            new Place("pl-waw-airport", "Lotnisko Chopina", "Żwirki i Wigury 1, Warszawa, Polska", new LatLng(52.167230, 20.967910)),
            new Place("pl-waw-marszalkowska", "Marszałkowska", "Warszawa, Polska", new LatLng(52.225690, 21.014590)),
            new Place("pl-krk-center", "Kraków", "Polska", new LatLng(50.064651, 19.944981)),
            new Place("pl-krk-square", "Rynek Główny", "Kraków, Polska", new LatLng(50.061690, 19.937350)),
            new Place("pl-gda-center", "Gdańsk", "Polska", new LatLng(54.352025, 18.646638)),
            new Place("pl-wro-center", "Wrocław", "Polska", new LatLng(51.107885, 17.038538)),
            new Place("pl-poz-center", "Poznań", "Polska", new LatLng(52.406374, 16.925168))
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
        String folded = Normalizer.normalize(text.toLowerCase(Locale.ROOT).replace('ł', 'l'), Normalizer.Form.NFD);
        return folded.replaceAll("\\p{M}", "");
    }
}
