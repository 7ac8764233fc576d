/*
 * Lazily builds one shared OkHttpClient and one ApiService proxy and keeps both in static fields.
 * On first use, getInstance resolves BASE_URL from the application object and derives IMAGE_URL
 * from it. IMAGE_URL stays empty until getInstance has run.
 */
package com.tm.huashu18.retrofit;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.retrofit.gson.GsonUtil;
import com.tm.huashu18.tools.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitFactory {
    public static  String BASE_URL="";
    public static  String IMAGE_URL="";
    private static final long TIMEOUT = 30;

    private static ApiService apiService;
    private static OkHttpClient httpClient;

    public static OkHttpClient getHttpClient(){
        if(httpClient==null){
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Each request is copied through a new builder and passed on unchanged.
                    Request request = chain.request().newBuilder()
                            .build();
                    return chain.proceed(request);
                }
            }).connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT,TimeUnit.SECONDS);

            httpClient = builder.build();
        }
        return httpClient;
    }

    public static ApiService getInstance(){
        if(apiService==null){
            // The service is created only inside this check, so creation happens only while
            // BASE_URL is still empty on the first call.
            if(TextUtils.isEmpty(BASE_URL)){
                BASE_URL= MApplication.getInstance().getApp().url;
                if(TextUtils.isEmpty(BASE_URL))
                    BASE_URL ="http://test.api.example";//测试
                IMAGE_URL=BASE_URL+"/uploads/";
                // Converter order matters. The scalars factory is asked first and handles only
                // String and primitive types, so the entity wrapper types fall through to Gson.
                Retrofit retrofit=new Retrofit.Builder()
                        .baseUrl(BASE_URL)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(GsonUtil.gson()))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .client(getHttpClient())
                        .build();
                apiService=retrofit.create(ApiService.class);
            }
        }

        return apiService;
    }
}
