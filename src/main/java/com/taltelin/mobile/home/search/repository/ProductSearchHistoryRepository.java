/*
 * Keeps the search history as a single JSON array of strings in the preferences under one key.
 * Each read parses the whole array. Each add reads the array, edits a copy and writes it all back.
 * Clearing writes null, which a later read returns as an empty list.
 */
package com.taltelin.mobile.home.search.repository;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.taltelin.mobile.context.TaltelinPreferencesManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The product search terms the customer used before, kept in the preferences, most recent first.
 * A term searched again moves to the top instead of appearing twice (letter case aside), blank
 * terms are not kept, and only the most recent {@value #MAX_PREVIOUS_SEARCHES} are.
 */
public class ProductSearchHistoryRepository implements PreviousSearchesRepository {

    static final int MAX_PREVIOUS_SEARCHES = 10;
    private static final String PREF_PREVIOUS_SEARCHES = "PREF_PRODUCT_PREVIOUS_SEARCHES";
    /**
     * The TypeToken keeps the generic element type that erasure would drop, so Gson reads the
     * array back as a list of strings.
     */
    private static final Type LIST_TYPE = new TypeToken<List<String>>() { }.getType();

    private final TaltelinPreferencesManager preferencesManager;
    private final Gson gson = new Gson();

    @Inject
    public ProductSearchHistoryRepository(TaltelinPreferencesManager preferencesManager) {
        this.preferencesManager = preferencesManager;
    }

    @NonNull
    @Override
    public List<String> getAllPreviousSearches() {
        String stored = preferencesManager.getString(PREF_PREVIOUS_SEARCHES, null);
        if (stored == null || stored.isEmpty()) {
            return Collections.emptyList();
        }
        try {
            List<String> searches = gson.fromJson(stored, LIST_TYPE);
            return searches == null ? Collections.emptyList() : searches;
        } catch (JsonParseException e) {
            return Collections.emptyList();
        }
    }

    @Override
    public void addPreviousSearch(@NonNull String searchTerm) {
        String term = searchTerm.trim();
        if (term.isEmpty()) {
            return;
        }
        // Copied because the list returned above may be immutable, as Collections.emptyList() is.
        List<String> searches = new ArrayList<>(getAllPreviousSearches());
        // Iterates backwards so that removing an entry does not skip the one after it.
        for (int i = searches.size() - 1; i >= 0; i--) {
            if (searches.get(i).equalsIgnoreCase(term)) {
                searches.remove(i);
            }
        }
        searches.add(0, term);
        // With ten terms stored and a new one added at the front, this drops the oldest, the
        // eleventh.
        while (searches.size() > MAX_PREVIOUS_SEARCHES) {
            searches.remove(searches.size() - 1);
        }
        preferencesManager.setString(PREF_PREVIOUS_SEARCHES, gson.toJson(searches, LIST_TYPE));
    }

    @Override
    public void clearPreviousSearches() {
        preferencesManager.setString(PREF_PREVIOUS_SEARCHES, null);
    }
}
