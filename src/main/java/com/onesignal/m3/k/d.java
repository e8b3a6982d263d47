package com.onesignal.m3.k;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds two JSON arrays of ids. The no-arg constructor starts both as empty arrays rather than
 * null.
 */
public class d {

    // notification ids
    private JSONArray a;
    // in-app message ids
    private JSONArray b;

    public d() {
        this(new JSONArray(), new JSONArray());
    }

    public d(JSONArray a, JSONArray b) {
        this.a = a;
        this.b = b;
    }

    // returns the in-app message ids
    public JSONArray a() {
        return b;
    }

    // returns the notification ids
    public JSONArray b() {
        return a;
    }

    // sets the in-app message ids
    public void c(JSONArray b) {
        this.b = b;
    }

    // sets the notification ids
    public void d(JSONArray a) {
        this.a = a;
    }

    /**
     * Both keys are always written, but if an array was set to null, JSONObject.put drops that key
     * instead of storing a null.
     */
    public JSONObject e() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("notification_ids", a);
        json.put("in_app_message_ids", b);
        return json;
    }

    @Override
    public String toString() {
        return "OSOutcomeSourceBody{" +
                "notificationIds=" + a +
                ", inAppMessagesIds=" + b +
                '}';
    }
}
