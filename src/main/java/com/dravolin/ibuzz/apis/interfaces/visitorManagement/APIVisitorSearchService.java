package com.dravolin.ibuzz.apis.interfaces.visitorManagement;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface APIVisitorSearchService {

    /**
     * Visitors of the user's school whose value under key contains the given value.
     */
    @GET("api/mobile/visitor/search")
    Observable<VisitorSearchApiResponse> getdata(@Query("key") String key, @Query("value") String value);
}
