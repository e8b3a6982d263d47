package com.onesignal.m3.k;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pairs a direct and an indirect body. Either may be null, and both setters return this so calls
 * can be chained.
 */
public class c_2 {

    // direct body
    private d a;
    // indirect body
    private d b;

    public c_2(d a, d b) {
        this.a = a;
        this.b = b;
    }

    public d a() {
        return a;
    }

    public d b() {
        return b;
    }

    public c_2 c(d a) {
        this.a = a;
        return this;
    }

    public c_2 d(d b) {
        this.b = b;
        return this;
    }

    /**
     * A null body leaves its key out, so with both bodies null the result is an empty object.
     */
    public JSONObject e() throws JSONException {
        JSONObject json = new JSONObject();
        if (a != null) {
            json.put("direct", a.e());
        }
        if (b != null) {
            json.put("indirect", b.e());
        }
        return json;
    }

    @Override
    public String toString() {
        return "OSOutcomeSource{" +
                "directBody=" + a +
                ", indirectBody=" + b +
                '}';
    }
}
