/*
 * Registers a push device token: it saves the token to shared preferences and, when a login token
 * is stored in the database, also sends it to the backend. The presenter calls registerToken, and
 * the network reply arrives later on a Retrofit callback.
 */
package banking.mobile.chirayu.firebase.instanceId;

import android.util.Log;

import com.hamrotechnologies.microbanking.model.DaoSession;
import com.hamrotechnologies.microbanking.model.TokenResponse;
import com.hamrotechnologies.microbanking.network.NetworkService;
import com.hamrotechnologies.microbanking.network.NetworkUtil;
import com.hamrotechnologies.microbanking.persitance.TmkSharedPreferences;
import com.hamrotechnologies.microbanking.utilities.Constant;
import com.hamrotechnologies.microbanking.utilities.Utility;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseModel {
    private static final String TAG = "FIREBASE SERVICE";

    /**
     * Built once per model instance from the shared Retrofit client, so every call goes through
     * the same base configuration.
     */
    private NetworkService networkServices
            = NetworkUtil.getInstance().getRetrofit().create(NetworkService.class);
    private DaoSession daoSession;
    private TmkSharedPreferences tmkSharedPreferences;


    public MyFirebaseModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;

    }

    public void registerToken(final String deviceToken) {

        // Saved before any network work, so the local copy is updated even if the server call
        // later fails or never runs.
        tmkSharedPreferences.setDeviceToken(deviceToken);

        List<TokenResponse> tokenResponseList = daoSession.getTokenResponseDao().loadAll();
        // The server call needs a login token, so it only happens when at least one TokenResponse
        // row exists; with none, the token is just kept locally.
        if (tokenResponseList != null && !tokenResponseList.isEmpty()) {
            // Only the first stored row is used; any further rows are ignored.
            String token = Utility.getToken(tokenResponseList.get(0));

            // Asynchronous: registerToken returns before the server answers, and the outcome is
            // only seen in onResponse or onFailure.
            networkServices.registerDeviceToken(token, deviceToken, Constant.FCM_PROJECT)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {


                                // Writes the same value stored at the start of registerToken, so
                                // success leaves the preference unchanged.
                                tmkSharedPreferences.setDeviceToken(deviceToken);

                            } else {
                                // A non-2xx reply is only logged; there is no retry, and the
                                // locally saved token stays.
                                Log.e(TAG, "Device token registration failed");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Log.e(TAG, "Device token registration failed");

                        }
                    });

        } else {
            tmkSharedPreferences.setDeviceToken(deviceToken);
        }




    }
}
