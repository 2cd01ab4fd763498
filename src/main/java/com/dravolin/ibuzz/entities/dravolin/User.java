/*
 * A user record stored in Realm and read through getters. Each role check compares the role text
 * without regard to case, so "Parent" and "PARENT" both count as a parent. Children are User
 * objects held in a RealmList, so a parent links to other stored users. notificationsEnabled is
 * the only field with a setter, and both it and changePassword start with defaults.
 */
package com.dravolin.ibuzz.entities.dravolin;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A user as the sync endpoint sends it. A parent's children are users too.
 */
public class User extends RealmObject {
    private String id;
    private String name;
    private String email;
    private String role;
    private String schoolId;
    private String className;
    private String avatarUrl;
    private String libraryFeatureKey;
    /**
     * Kept as text rather than a boolean. isChangePassword returns it unchanged, so callers
     * compare strings, for example against "1".
     */
    private String changePassword = "0";
    private boolean notificationsEnabled = true;
    private long syncTimestamp;
    /**
     * Starts as an empty list rather than null, so getChildren can be iterated for a user who has
     * no children.
     */
    private RealmList<User> children = new RealmList<User>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getRole() {
        return role;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getClassName() {
        return className;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean hasAvatar() {
        // Null and empty both count as no avatar. ParentsChildAdapter uses this to choose between
        // loading the URL and showing the default image.
        return avatarUrl != null && !avatarUrl.isEmpty();
    }

    public String getLibraryFeatureKey() {
        return libraryFeatureKey;
    }

    /**
     * "1" when the user may not change the password here.
     */
    public String isChangePassword() {
        return changePassword;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public long getSyncTimestamp() {
        return syncTimestamp;
    }

    public RealmList<User> getChildren() {
        return children;
    }

    /**
     * The constant is the receiver, so a null role gives false instead of throwing. Every role
     * check below works the same way.
     */
    public boolean isStudent() {
        return "student".equalsIgnoreCase(role);
    }

    public boolean isParent() {
        return "parent".equalsIgnoreCase(role);
    }

    public boolean isTeacher() {
        return "teacher".equalsIgnoreCase(role);
    }

    public boolean isOfficer() {
        return "officer".equalsIgnoreCase(role);
    }

    public boolean isGaurd() {
        return "guard".equalsIgnoreCase(role);
    }

    public boolean isDriver() {
        return "driver".equalsIgnoreCase(role);
    }
}
