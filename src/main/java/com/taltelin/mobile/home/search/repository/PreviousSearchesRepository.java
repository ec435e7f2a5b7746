package com.taltelin.mobile.home.search.repository;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The terms the customer searched for before, most recent first.
 */
public interface PreviousSearchesRepository {

    @NonNull
    List<String> getAllPreviousSearches();

    /**
     * Records a search for {@code searchTerm}, which becomes the most recent one.
     */
    void addPreviousSearch(@NonNull String searchTerm);

    void clearPreviousSearches();
}
