// Stand-in for the Bazaarvoice Android SDK (bvandroidsdk), which no reachable registry serves:
// reading the fields of Conversations answers, where any field may be absent or JSON null.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Null-safe readers for answer fields: an absent field and a JSON null both read as Java null.
 */
final class JsonFields {
    private JsonFields() {
    }

    static String string(JSONObject json, String name) throws JSONException {
        return json.isNull(name) ? null : json.getString(name);
    }

    static Integer integer(JSONObject json, String name) throws JSONException {
        return json.isNull(name) ? null : json.getInt(name);
    }

    static Float decimal(JSONObject json, String name) throws JSONException {
        return json.isNull(name) ? null : (float) json.getDouble(name);
    }

    static JSONObject object(JSONObject json, String name) throws JSONException {
        return json.isNull(name) ? null : json.getJSONObject(name);
    }

    static JSONArray array(JSONObject json, String name) throws JSONException {
        return json.isNull(name) ? null : json.getJSONArray(name);
    }
}
