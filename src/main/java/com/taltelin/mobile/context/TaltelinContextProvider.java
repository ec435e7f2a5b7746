package com.taltelin.mobile.context;

import androidx.annotation.NonNull;

/**
 * Something, usually the Application, that can hand out the current [TaltelinContext].
 */
public interface TaltelinContextProvider {

    @NonNull
    TaltelinContext getTaltelinContext();
}
