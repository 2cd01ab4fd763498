/*
 * Nests the found visitors under data.users_list. Visitor is Serializable so one visitor can
 * travel as an intent extra, as ChoosePurposeScreen reads it under "result".
 */
package com.dravolin.ibuzz.apis.interfaces.visitorManagement;

import java.io.Serializable;
import java.util.ArrayList;

public class VisitorSearchApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public ArrayList<Visitor> users_list = new ArrayList<Visitor>();
    }

    public static class Visitor implements Serializable {
        public String name;
        public String mobile_number;
    }
}
