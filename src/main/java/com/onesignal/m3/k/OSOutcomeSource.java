/*
 * Pairs a direct and an indirect outcome-source body and turns them into one JSON object; either
 * body may be null and is then left out.
 */
package com.onesignal.m3.k;

import org.json.JSONException;
import org.json.JSONObject;

public class OSOutcomeSource {

    // direct body
    private OSOutcomeSourceBody directBody;
    // indirect body
    private OSOutcomeSourceBody indirectBody;

    public OSOutcomeSource(OSOutcomeSourceBody directBody, OSOutcomeSourceBody indirectBody) {
        this.directBody = directBody;
        this.indirectBody = indirectBody;
    }

    public OSOutcomeSourceBody getDirectBody() {
        return directBody;
    }

    public OSOutcomeSourceBody getIndirectBody() {
        return indirectBody;
    }

    /**
     * Returns this object so calls chain, e.g. new OSOutcomeSource(null,
     * null).setDirectBody(b).setIndirectBody(c).
     */
    public OSOutcomeSource setDirectBody(OSOutcomeSourceBody directBody) {
        this.directBody = directBody;
        return this;
    }

    public OSOutcomeSource setIndirectBody(OSOutcomeSourceBody indirectBody) {
        this.indirectBody = indirectBody;
        return this;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        // A null body adds no key, so with only the direct body set the result is {"direct":
        // {...}}, and with neither set it is {}.
        if (directBody != null) {
            json.put("direct", directBody.toJSONObject());
        }
        if (indirectBody != null) {
            json.put("indirect", indirectBody.toJSONObject());
        }
        return json;
    }

    @Override
    public String toString() {
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}';
    }
}
