/*
 * Builds the single Retrofit HttpService on first request and reuses it afterwards; its OkHttp
 * client adds the saved login token to each request as it is sent, and Gson parses replies with a
 * fixed date pattern. ProApplication.onCreate must have run first, because the base address and
 * the token both come through ProApplication.getAppContext.
 */
package com.fendara.heartoflistening;

import com.fendara.heartoflistening.utils.SpUtils;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one HttpService. The server's address is the string resource base_url; every request
 * carries the saved login token in the "token" header.
 */
public class Http {

    private static HttpService httpService;

    /**
     * Synchronized so that two first calls on different threads cannot each build a service.
     */
    public static synchronized HttpService getHttpService() {
        if (httpService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // Read per request, not when the client is built, so a token saved
                            // after login is sent without rebuilding the service.
                            String token = SpUtils.getString(ProApplication.getAppContext(), "token", "");
                            Request request = chain.request().newBuilder()
                                    .header("token", token == null ? "" : token)
                                    .build();
                            return chain.proceed(request);
                        }
                    })
                    .build();
            httpService = new Retrofit.Builder()
                    .baseUrl(ProApplication.getAppContext().getString(R.string.base_url))
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(
                            new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
                    .build()
                    .create(HttpService.class);
        }
        return httpService;
    }
}
