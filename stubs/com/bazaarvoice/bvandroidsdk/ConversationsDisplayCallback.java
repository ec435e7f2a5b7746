// Stand-in for the Bazaarvoice Android SDK (bvandroidsdk), which no reachable registry serves:
// the callback a display request reports to.
package com.bazaarvoice.bvandroidsdk;

/**
 * Receives the outcome of {@link LoadCallDisplay#loadAsync}, on the main thread.
 *
 * @param <ResponseType> the parsed answer
 */
public interface ConversationsDisplayCallback<ResponseType> {
    void onSuccess(ResponseType response);

    void onFailure(ConversationsException exception);
}
