/*
 * Holds the notification ids and in-app message ids behind an outcome as two JSON arrays and
 * writes them under fixed snake_case keys; the arrays are kept by reference, so changes made to
 * arrays passed in, or to those the getters return, show up in later JSON output.
 */
package com.onesignal.m3.k;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OSOutcomeSourceBody {

    // notification ids
    private JSONArray notificationIds;
    // in-app message ids
    private JSONArray inAppMessagesIds;

    /**
     * Starts with two new empty arrays, so toJSONObject gives
     * {"notification_ids":[],"in_app_message_ids":[]}.
     */
    public OSOutcomeSourceBody() {
        this(new JSONArray(), new JSONArray());
    }

    public OSOutcomeSourceBody(JSONArray notificationIds, JSONArray inAppMessagesIds) {
        this.notificationIds = notificationIds;
        this.inAppMessagesIds = inAppMessagesIds;
    }

    // returns the in-app message ids
    public JSONArray getInAppMessagesIds() {
        return inAppMessagesIds;
    }

    // returns the notification ids
    public JSONArray getNotificationIds() {
        return notificationIds;
    }

    // sets the in-app message ids
    public void setInAppMessagesIds(JSONArray inAppMessagesIds) {
        this.inAppMessagesIds = inAppMessagesIds;
    }

    // sets the notification ids
    public void setNotificationIds(JSONArray notificationIds) {
        this.notificationIds = notificationIds;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        // Both keys are written on every call; with org.json, a null array removes the key instead
        // of writing null.
        json.put("notification_ids", notificationIds);
        json.put("in_app_message_ids", inAppMessagesIds);
        return json;
    }

    @Override
    public String toString() {
        return "OSOutcomeSourceBody{" +
                "notificationIds=" + notificationIds +
                ", inAppMessagesIds=" + inAppMessagesIds +
                '}';
    }
}
