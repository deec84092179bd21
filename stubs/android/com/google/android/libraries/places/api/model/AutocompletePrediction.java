// Stand-in for the Places SDK's AutocompletePrediction: one suggestion for a typed query, with the matched part styleable.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Locale;

public final class AutocompletePrediction {

    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final String query;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText, String query) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.query = query;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The place's name; a non-null style marks the part that matches the query. */
    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, matchStyle);
    }

    /** Name and address; a non-null style marks the part that matches the query. */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        String full = secondaryText == null || secondaryText.isEmpty() ? primaryText : primaryText + ", " + secondaryText;
        return styled(full, matchStyle);
    }

    private SpannableString styled(String text, CharacterStyle matchStyle) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (matchStyle != null && query != null && !query.isEmpty()) {
            int at = spannable.toString().toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
            if (at >= 0) {
                spannable.setSpan(CharacterStyle.wrap(matchStyle), at, at + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    @Override
    public String toString() {
        return getFullText(null).toString();
    }
}
