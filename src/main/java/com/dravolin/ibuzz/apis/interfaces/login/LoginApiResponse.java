package com.dravolin.ibuzz.apis.interfaces.login;

/**
 * Reply to an OTP check: the outcome, and on success the user's id and token.
 */
public class LoginApiResponse {
    public Response response;
    public String userId;
    public String token;

    public static class Response {
        public String type;
        public String message;
    }
}
