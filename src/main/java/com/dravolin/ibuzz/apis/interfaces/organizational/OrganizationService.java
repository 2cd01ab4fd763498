package com.dravolin.ibuzz.apis.interfaces.organizational;

import com.dravolin.ibuzz.apis.interfaces.login.LoginApiResponse;
import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface OrganizationService {

    /**
     * Sends a one-time password to the user of that school.
     */
    @POST("api/mobile/otp/send")
    @FormUrlEncoded
    Observable<JsonObject> sendOtp(@Field("school_id") String schoolId, @Field("user_name") String userName);

    @POST("api/mobile/otp/verify")
    @FormUrlEncoded
    Observable<LoginApiResponse> verifyOtp(@Field("otp") String otp, @Field("user_name") String userName);

    /**
     * The schools in which the logged-in user holds an account, empty when there is only one.
     */
    @GET("api/mobile/organization")
    Observable<OrganizationalApiResponse> getData();
}
