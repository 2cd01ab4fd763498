package com.dravolin.ibuzz.entities.dravolin;

import io.realm.RealmObject;

/**
 * A message stored for its receiver.
 */
public class Message extends RealmObject {
    private String receiverId;
}
