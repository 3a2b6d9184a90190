/*
 * Retrofit description of the bank API's device-token registration. It is a form-encoded POST that
 * carries the login's Authorization value, and the device token and push project as form fields.
 */
package com.hamrotechnologies.microbanking.network;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface NetworkService {

    @FormUrlEncoded
    @POST("api/device/register")
    Call<ResponseBody> registerDeviceToken(@Header("Authorization") String token,
                                           @Field("deviceToken") String deviceToken,
                                           @Field("project") String project);
}
