/*
 * Serializable so that a list can travel in an intent extra; toString gives the name that list
 * adapters show.
 */
package com.dravolin.ibuzz.apis.interfaces.visitorManagement.visitorPurpose;

import java.io.Serializable;

public class VisitorPurpose implements Serializable {
    public String id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
