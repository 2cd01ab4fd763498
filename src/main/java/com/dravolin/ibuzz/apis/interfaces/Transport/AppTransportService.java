/*
 * Declares Retrofit endpoints for vehicle state, location logs, student and driver routes, and GPS
 * links. Most return a Call, which the caller must execute or enqueue. getData and getRbsData
 * return lazy Observables instead. The three POSTs with a body all send the same
 * UpdateDriverLocationRequest type, which is serialized by the configured converter.
 */
package com.dravolin.ibuzz.apis.interfaces.Transport;

import com.dravolin.ibuzz.apis.interfaces.APIResponse;
import com.dravolin.ibuzz.transport.CurrentLocationModel;
import com.dravolin.ibuzz.transport.RoutesListingModel;
import com.dravolin.ibuzz.transport.StudentRouteDetailModel;
import com.dravolin.ibuzz.transport.TransportLogModel;
import com.dravolin.ibuzz.transport.UpdateDriverLocationRequest;
import com.dravolin.ibuzz.transport.VehicleGpsResponse;
import com.dravolin.ibuzz.transport.VehicleStateModel;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

import rx.Observable;

public interface AppTransportService {

    @POST("api/mobile/transportation/get-vehicle-state")
    Call<VehicleStateModel> fetchVehicleState(@Body UpdateDriverLocationRequest body);

    @POST("api/mobile/transportation/get-vehicle-location")
    Call<TransportLogModel> getTransportLog(@Body UpdateDriverLocationRequest body);

    @GET("api/mobile/transportation/get-student-transport/{studentId}/{schoolId}")
    Call<StudentRouteDetailModel> getStudentRouteDetail(@Path("studentId") String studentId, @Path("schoolId") String schoolId);

    @GET("api/mobile/transportation/get-school-driver-details/{userId}/{schoolId}")
    Call<RoutesListingModel> getDriverRoutes(@Path("userId") String driverId, @Path("schoolId") String schoolId);

    @POST("api/mobile/transportation/save-transport-log")
    Call<ResponseBody> saveTransportLog(@Body UpdateDriverLocationRequest body);

    @GET
    Call<CurrentLocationModel> callDirectionApi(@Url() String url);

    @GET("api/mobile/transportation/get-childs-transport-details")
    Observable<TransportApiResponse> getData();

    /**
     * The vehicle list comes wrapped in the generic APIResponse envelope rather than a dedicated
     * response type.
     */
    @GET("api/mobile/transportation/get-all-school-vehicles")
    Observable<APIResponse<ArrayList<TransportRainbowDataModel>>> getRbsData();

    /**
     * This call sends user_id as a form-encoded field, unlike the JSON-body POSTs above.
     */
    @POST("api/mobile/transportation/get-user-vehicle-gps-url")
    @FormUrlEncoded
    Call<VehicleGpsResponse> getVehicleGpsUrl(@Field("user_id") String userId);

}
