/*
 * Declares Retrofit GET endpoints for a user's library records and student profile, each returned
 * as an RxJava Observable that sends the request once subscribed. The issued and history calls
 * share one response type and differ only in a path segment. The reserved/locked call has its own
 * type.
 */
package com.dravolin.ibuzz.apis;

import com.dravolin.ibuzz.models.LibraryManagementResponse;
import com.dravolin.ibuzz.models.LockedLibraryManagementResponse;
import com.dravolin.ibuzz.models.StudentProfileResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface LibraryManagementInterface {

    /**
     * userId and schoolId are substituted into the path segments in the order the template names
     * them, not the order the parameters are listed.
     */
    @GET("api/mobile/library/get-user-media-details/issued/{userId}/{schoolId}")
    Observable<LibraryManagementResponse> getIssuedBooks(@Path("userId") String userId,
                                                         @Path("schoolId") String schoolId);

    @GET("api/mobile/library/get-user-media-details/history/{userId}/{schoolId}")
    Observable<LibraryManagementResponse> getLibraryHistory(@Path("userId") String userId,
                                                            @Path("schoolId") String schoolId);

    @GET("api/mobile/library/get-user-media-details/reserved_locked_media/{userId}/{schoolId}")
    Observable<LockedLibraryManagementResponse> getLockedLibrary(@Path("userId") String userId,
                                                                 @Path("schoolId") String schoolId);

    /**
     * Unlike the library calls, the profile lookup takes only the user id and no school id.
     */
    @GET("api/mobile/studentinfo/get-student-details/{userId}")
    Observable<StudentProfileResponse> getStudentProfile(@Path("userId") String userId);
}
