/*
 * Holds the users a sync returns, an empty list until filled.
 */
package com.dravolin.ibuzz.apis.interfaces.sync;

import com.dravolin.ibuzz.entities.dravolin.User;

import java.util.ArrayList;

public class SyncResponse {
    public ArrayList<User> users = new ArrayList<User>();
}
