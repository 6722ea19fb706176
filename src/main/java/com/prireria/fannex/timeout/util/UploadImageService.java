/*
 * Retrofit interface with two image upload calls: a POST to a path given by the caller, and a PUT
 * to a type/team/FanPics path with presigned query parameters.
 */
package com.prireria.fannex.timeout.util;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UploadImageService {
    /**
     * encoded = true inserts the endpoint as given, so slashes inside it stay path separators.
     */
    @POST("{endpoint}")
    Call<ResponseBody> postImageSimple(@Path(value = "endpoint", encoded = true) String endpoint,
                                       @Body RequestBody file);

    /**
     * The leading slash resolves the path from the host root, dropping any path in the base URL;
     * the Signature value must already be URL-encoded because it is not escaped again.
     */
    @PUT("/{type}/{team}/FanPics/{fileName}")
    Call<okhttp3.ResponseBody> postImage(
                                @Header("Content-type") String contentType,
                                @Path("type") String type,
                                @Path("team") String teamAbr,
                                @Path("fileName") String fileName,
                                @Query("AWSAccessKeyId") String awsAccessKeyId,
                                @Query("Expires") String expires,
                                @Query(value = "Signature", encoded = true) String signature,
                                @Body RequestBody file);
}
