/*
 * Declares two Retrofit GET calls relative to the client's base URL: a fixed JSON list path, and a
 * path taken directly from the given package name.
 */
package com.lansatia.applock.api;

import com.lansatia.applock.model.ResponseAds;
import com.lansatia.applock.model.ResponseQureka;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface RetrofitServiceAds {

    @GET("qureka_ads_list.json")
    Call<ResponseQureka> getAdsQureka();

    @GET("{packageName}")
    Call<ResponseAds> getAds(
            @Path("packageName") String packageName
    );

}
