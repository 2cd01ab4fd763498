/*
 * Declares Retrofit GETs for the visit-purpose list and a user's school students.
 */
package com.dravolin.ibuzz.apis.interfaces.visitorManagement.visitorPurpose;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface VisitorPurposeService {
    /**
     * The leading slash resolves the path from the host root.
     */
    @GET("/api/mobile/visitor/get-visit-purpose-list")
    Observable<VisitorPurposeApiResponse> getdata();

    @GET("/api/mobile/visitor/get-school-students/{userId}")
    Observable<VisitorStudentListApiResponse> getUserData(@Path("userId") String userId);

}
