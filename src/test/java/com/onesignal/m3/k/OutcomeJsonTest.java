package com.onesignal.m3.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class OutcomeJsonTest {

    private static JSONArray ids(String... ids) {
        return new JSONArray(java.util.Arrays.asList(ids));
    }

    @Test
    public void bodyWritesNotificationAndInAppMessageIds() throws Exception {
        d body = new d(ids("n1"), ids("m1"));
        body.d(ids("n1", "n2"));
        body.c(ids("m2"));
        assertEquals("[\"m2\"]", body.a().toString());
        assertEquals("{\"notification_ids\":[\"n1\",\"n2\"],\"in_app_message_ids\":[\"m2\"]}", body.e().toString());
        assertEquals("{\"notification_ids\":[],\"in_app_message_ids\":[]}", new d().e().toString());
    }

    @Test
    public void sourceWritesDirectAndIndirectBodies() throws Exception {
        d direct = new d(ids("n1"), ids());
        d indirect = new d(ids(), ids("m1"));
        c_2 source = new c_2(null, null).c(direct).d(indirect);
        assertSame(direct, source.a());
        JSONObject json = source.e();
        assertEquals("[\"n1\"]", json.getJSONObject("direct").getJSONArray("notification_ids").toString());
        assertEquals("[\"m1\"]", json.getJSONObject("indirect").getJSONArray("in_app_message_ids").toString());
    }

    @Test
    public void nullBodiesAndArraysLeaveTheirKeysOut() throws Exception {
        assertEquals("{}", new c_2(null, null).e().toString());
        assertFalse(new c_2(new d(), null).e().has("indirect"));
        assertFalse(new c_2(null, new d()).e().has("direct"));
        assertEquals("{\"in_app_message_ids\":[]}", new d(null, ids()).e().toString());
        assertEquals("{\"notification_ids\":[]}", new d(ids(), null).e().toString());
    }
}
