// Stand-in for the Bazaarvoice Android SDK (bvandroidsdk), which no reachable registry serves:
// the error a Conversations request reports.
package com.bazaarvoice.bvandroidsdk;

/**
 * Reports a failed Conversations request: the server could not be reached, answered with an HTTP
 * error, sent something that is not a Conversations answer, or listed errors in its answer.
 */
public class ConversationsException extends Exception {
    private static final long serialVersionUID = 1L;

    ConversationsException(String message) {
        super(message);
    }

    ConversationsException(String message, Throwable cause) {
        super(message, cause);
    }
}
