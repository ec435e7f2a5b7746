package com.taltelin.mobile.components;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A {@link TextWatcher} whose callbacks do nothing, for watchers that only need one of them.
 *
 * Written in Java so that subclasses may declare the parameters nullable or not.
 */
public class TextWatcherAdapter implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing to do before a change.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing to do during a change.
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Nothing to do after a change.
    }
}
