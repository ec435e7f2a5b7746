// Stand-in for the Bazaarvoice Android SDK (bvandroidsdk), which no reachable registry serves:
// what every Conversations display answer has in common.
package com.bazaarvoice.bvandroidsdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A parsed answer: its results, in the order the API sent them.
 *
 * @param <ResultType> the type of one result
 */
public abstract class ConversationsDisplayResponse<ResultType> {
    private final ArrayList<ResultType> results;

    ConversationsDisplayResponse(ArrayList<ResultType> results) {
        this.results = results;
    }

    /** The results; a mutable list, empty when the API found nothing. */
    public List<ResultType> getResults() {
        return results;
    }

    /**
     * The messages of the errors an answer lists, or null when it has none. An answer reports
     * errors with HasErrors and a list of {@code {Message, Code}} entries.
     */
    static String errorMessages(JSONObject answer) throws JSONException {
        if (!answer.optBoolean("HasErrors", false)) {
            return null;
        }
        StringBuilder messages = new StringBuilder();
        JSONArray errors = JsonFields.array(answer, "Errors");
        if (errors != null) {
            for (int i = 0; i < errors.length(); i++) {
                JSONObject error = errors.getJSONObject(i);
                if (messages.length() > 0) {
                    messages.append("; ");
                }
                String code = JsonFields.string(error, "Code");
                String message = JsonFields.string(error, "Message");
                messages.append(code == null ? "" : code + ": ").append(message == null ? "" : message);
            }
        }
        return messages.length() == 0 ? "the answer reports errors without details" : messages.toString();
    }

    /** The answer's Results array; an answer without one has no results. */
    static JSONArray resultsOf(JSONObject answer) throws JSONException {
        JSONArray results = JsonFields.array(answer, "Results");
        return results == null ? new JSONArray() : results;
    }
}
