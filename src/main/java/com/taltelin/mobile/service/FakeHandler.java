/*
 * Handles service results with a fixed TaltelinContext, so getTaltelinContext does not depend on
 * an attached activity. Success bundles are ignored, and a pharmacy authorization error is passed
 * to the responder.
 */
package com.taltelin.mobile.service;

import android.os.Bundle;

import com.taltelin.mobile.context.TaltelinContext;

import javax.inject.Inject;

/**
 * ServiceHandler whose TaltelinContext is injected at construction rather than taken from an
 * activity.
 */
public class FakeHandler extends ServiceHandler {

    private AuthorizationInterruptionResponder responder;
    private TaltelinContext taltelinContext;

    @Inject
    public FakeHandler(TaltelinContext taltelinContext, AuthorizationInterruptionResponder responder) {
        this.taltelinContext = taltelinContext;
        this.responder = responder;
    }

    @Override
    protected void onErrorPharmacyUnauthorized() {
        // getActivity() can be null when no activity was ever set, and the responder then skips
        // the pharmacy sign-out entirely.
        responder.onAuthorizationPharmacyRevoked(getActivity(), getTaltelinContext());
    }

    @Override
    public TaltelinContext getTaltelinContext() {
        // Overrides the base lookup, which goes through a weakly held provider and can return
        // null.
        return taltelinContext;
    }

    @Override
    public void onSuccess(Bundle args) {
    }
}
