/*
 * Lists the user's schools under school_parents, an empty list by default.
 */
package com.dravolin.ibuzz.apis.interfaces.organizational;

import java.util.ArrayList;

public class OrganizationalResponse {
    public ArrayList<SchoolModal> school_parents = new ArrayList<SchoolModal>();
}
