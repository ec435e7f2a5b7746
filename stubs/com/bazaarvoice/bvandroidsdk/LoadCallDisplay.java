// Stand-in for the Bazaarvoice Android SDK (bvandroidsdk), which no reachable registry serves:
// one prepared display request, sent over HTTP when loaded.
package com.bazaarvoice.bvandroidsdk;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request prepared by {@link BVConversationsClient}. {@link #loadAsync} sends it with the SDK's
 * OkHttp client, parses the JSON answer and reports to the callback on the main thread.
 *
 * @param <RequestType> the request
 * @param <ResponseType> the parsed answer
 */
public class LoadCallDisplay<RequestType extends ConversationsDisplayRequest, ResponseType> {
    /** Turns a Conversations answer into its response type. */
    interface AnswerParser<ResponseType> {
        ResponseType parse(JSONObject answer) throws JSONException;
    }

    private final BVSDK sdk;
    private final RequestType request;
    private final AnswerParser<ResponseType> parser;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    LoadCallDisplay(BVSDK sdk, RequestType request, AnswerParser<ResponseType> parser) {
        this.sdk = sdk;
        this.request = request;
        this.parser = parser;
    }

    /**
     * Sends the request in the background. The callback gets the parsed answer, or a
     * {@link ConversationsException} when the server can't be reached, answers with an HTTP error,
     * sends no Conversations answer, or lists errors in it.
     */
    public void loadAsync(final ConversationsDisplayCallback<ResponseType> callback) {
        final HttpUrl url = request.toHttpUrl(sdk);
        sdk.logVerbose("GET " + url);
        Request httpRequest = new Request.Builder().url(url).get().header("Accept", "application/json").build();
        sdk.getOkHttpClient().newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, new ConversationsException("Request to " + url + " failed", e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    sdk.logVerbose(response.code() + " " + url + " " + text);
                    if (!response.isSuccessful()) {
                        fail(callback, new ConversationsException(
                                "HTTP " + response.code() + " from " + url + ": " + text));
                        return;
                    }
                    JSONObject answer = new JSONObject(text);
                    String errors = ConversationsDisplayResponse.errorMessages(answer);
                    if (errors != null) {
                        fail(callback, new ConversationsException(errors));
                        return;
                    }
                    final ResponseType parsed = parser.parse(answer);
                    mainThread.post(() -> callback.onSuccess(parsed));
                } catch (IOException e) {
                    fail(callback, new ConversationsException("Reading the answer from " + url + " failed", e));
                } catch (JSONException e) {
                    fail(callback, new ConversationsException("Unreadable answer from " + url, e));
                }
            }
        });
    }

    private void fail(final ConversationsDisplayCallback<ResponseType> callback,
            final ConversationsException exception) {
        sdk.logError(exception.getMessage(), exception.getCause());
        mainThread.post(() -> callback.onFailure(exception));
    }
}
