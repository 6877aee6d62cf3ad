package com.library.http;

import cn.melbelia.springblowing.utils.ContantsUtils;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Http {

    public static Http http = new Http();

    /**
     * The current session; null and "" both mean none.
     */
    public static String user_session = "";

    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new RequestHeaderInterceptor())
            .build();

    /**
     * The base URL is read from ContantsUtils.Http on every call, so a new value takes effect for
     * the next api created.
     */
    public <T> T createApi(Class<T> service) {
        String baseUrl = ContantsUtils.Http;
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }
}
