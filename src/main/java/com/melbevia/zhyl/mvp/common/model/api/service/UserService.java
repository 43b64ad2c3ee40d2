/*
 * Declares one Retrofit call that fetches Users after a given id, with the page size passed as
 * per_page.
 */
package com.melbevia.zhyl.mvp.common.model.api.service;

import com.melbevia.zhyl.mvp.common.model.entity.User;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface UserService {

    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    @Headers(HEADER_API_VERSION)
    @GET("/users")
    Observable<List<User>> getUsers(@Query("since") int lastIdQueried, @Query("per_page") int perPage);

}
