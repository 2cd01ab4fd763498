/*
 * Wraps a single data object; getData returns null when none was set.
 */
package com.dravolin.ibuzz.apis.interfaces.organizational;

public class OrganizationalApiResponse {
    private OrganizationalResponse data;

    public OrganizationalResponse getData() {
        return data;
    }
}
