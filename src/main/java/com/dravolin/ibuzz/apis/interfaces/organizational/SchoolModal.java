package com.dravolin.ibuzz.apis.interfaces.organizational;

/**
 * A school in which the user holds an account, with that account's id and token.
 */
public class SchoolModal {
    public String school_id;
    public String school_name;
    public String user_id;
    public String token;
}
