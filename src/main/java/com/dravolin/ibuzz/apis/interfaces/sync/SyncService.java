package com.dravolin.ibuzz.apis.interfaces.sync;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface SyncService {

    /**
     * Reports the device's state and gets the logged-in user back.
     */
    @POST("api/mobile/sync")
    Observable<SyncResponse> sync(@Body DeviceStatus deviceStatus);
}
