/*
 * Checks the JSON that OSOutcomeSource and OSOutcomeSourceBody write. Most checks compare whole
 * strings, so they pin key spelling and nesting as well as content. The first test covers the body
 * setters and the empty no-arg body, the second the chained source setters and nested lookups, and
 * the third which keys drop out when a body or array is null.
 */
package com.onesignal.m3.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class OutcomeJsonTest {

    /**
     * Builds a JSONArray from the given strings; called with no arguments it gives an empty array,
     * which prints as [].
     */
    private static JSONArray ids(String... ids) {
        return new JSONArray(java.util.Arrays.asList(ids));
    }

    @Test
    public void bodyWritesNotificationAndInAppMessageIds() throws Exception {
        OSOutcomeSourceBody body = new OSOutcomeSourceBody(ids("n1"), ids("m1"));
        body.setNotificationIds(ids("n1", "n2"));
        body.setInAppMessagesIds(ids("m2"));
        assertEquals("[\"m2\"]", body.getInAppMessagesIds().toString());
        // Comparing the whole string also makes this check depend on the order in which the JSON
        // library writes the two keys.
        assertEquals("{\"notification_ids\":[\"n1\",\"n2\"],\"in_app_message_ids\":[\"m2\"]}", body.toJSONObject().toString());
        assertEquals("{\"notification_ids\":[],\"in_app_message_ids\":[]}", new OSOutcomeSourceBody().toJSONObject().toString());
    }

    @Test
    public void sourceWritesDirectAndIndirectBodies() throws Exception {
        OSOutcomeSourceBody direct = new OSOutcomeSourceBody(ids("n1"), ids());
        OSOutcomeSourceBody indirect = new OSOutcomeSourceBody(ids(), ids("m1"));
        // Starts with both bodies null and fills them by chaining, which works because each setter
        // returns the same source object.
        OSOutcomeSource source = new OSOutcomeSource(null, null).setDirectBody(direct).setIndirectBody(indirect);
        assertSame(direct, source.getDirectBody());
        JSONObject json = source.toJSONObject();
        assertEquals("[\"n1\"]", json.getJSONObject("direct").getJSONArray("notification_ids").toString());
        assertEquals("[\"m1\"]", json.getJSONObject("indirect").getJSONArray("in_app_message_ids").toString());
    }

    @Test
    public void nullBodiesAndArraysLeaveTheirKeysOut() throws Exception {
        // With both bodies null, neither key is written, so the object prints as {}.
        assertEquals("{}", new OSOutcomeSource(null, null).toJSONObject().toString());
        assertFalse(new OSOutcomeSource(new OSOutcomeSourceBody(), null).toJSONObject().has("indirect"));
        assertFalse(new OSOutcomeSource(null, new OSOutcomeSourceBody()).toJSONObject().has("direct"));
        // A null array given to the constructor is dropped by JSONObject.put, so only the other
        // key is left.
        assertEquals("{\"in_app_message_ids\":[]}", new OSOutcomeSourceBody(null, ids()).toJSONObject().toString());
        assertEquals("{\"notification_ids\":[]}", new OSOutcomeSourceBody(ids(), null).toJSONObject().toString());
    }
}
