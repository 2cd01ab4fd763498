/*
 * Nests the visit purposes under data.visit_purpose; getData returns null when the reply carried
 * no data.
 */
package com.dravolin.ibuzz.apis.interfaces.visitorManagement.visitorPurpose;

import java.util.ArrayList;

public class VisitorPurposeApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public ArrayList<VisitorPurpose> visit_purpose = new ArrayList<VisitorPurpose>();
    }
}
