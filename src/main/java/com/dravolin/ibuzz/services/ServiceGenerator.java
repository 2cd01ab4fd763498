/*
 * Each create call builds a new OkHttp client and a new Retrofit instance on the base_url string.
 * The Authorization header is added only when a token is given, and callbacks are delivered on the
 * main thread. The named variants all forward to createService and differ only in name. The URL
 * helpers append a path to the same base, and Retrofit requires that base to end with a slash.
 */
package com.dravolin.ibuzz.services;

import android.os.Handler;
import android.os.Looper;

import com.dravolin.ibuzz.IBuzzApplication;
import com.dravolin.ibuzz.R;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the school's server, whose address is the base_url setting.
 * Calls made with a token send it as a bearer token.
 */
public class ServiceGenerator {

    private static String getBaseUrl() {
        // Reads IBuzzApplication.context, so that context must be set before any service or URL is
        // built.
        return IBuzzApplication.context.getString(R.string.base_url);
    }

    public static <S> S createService(Class<S> serviceClass, final String token) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        if (token != null) {
            // The interceptor copies each request and sets the header on the copy, replacing any
            // Authorization header already present. A null token skips the interceptor and leaves
            // requests unchanged.
            clientBuilder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("Authorization", "Bearer " + token).build()));
        }
        // mainThread::post is used as the callback executor, so enqueued call callbacks run on the
        // UI thread and can touch views.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(clientBuilder.build())
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    public static <S> S createServiceWithoutToken(Class<S> serviceClass) {
        return createService(serviceClass, null);
    }

    public static <S> S createLibraryManagementService(Class<S> serviceClass, String token) {
        return createService(serviceClass, token);
    }

    public static <S> S createServiceTransportApp(Class<S> serviceClass, String token) {
        return createService(serviceClass, token);
    }

    /**
     * The fee payment pages; the user's id and token follow.
     */
    public static String getPaymentsEndPoint() {
        return getBaseUrl() + "payments/";
    }

    public static String getDashoboardBaseUrl() {
        return getBaseUrl() + "dashboard/";
    }

    public static boolean isPointingProduction() {
        return IBuzzApplication.context.getResources().getBoolean(R.bool.pointing_production);
    }
}
