/*
 * Receives device-token refresh callbacks and passes each new token through the presenter.
 * onCreate must run first, because building the presenter is what sets the presenter field.
 */
package banking.mobile.chirayu.firebase.instanceId;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.hamrotechnologies.microbanking.MoboScanApplication;
import com.hamrotechnologies.microbanking.model.DaoSession;
import com.hamrotechnologies.microbanking.persitance.TmkSharedPreferences;

public class MyFirebaseService extends FirebaseInstanceIdService implements MyFirebaseContract.View {


    private static final String TAG = "DEVICE TOKEN";
    private MyFirebaseContract.Presenter presenter;
    @Override
    public void onCreate() {
        super.onCreate();
        DaoSession daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(getApplicationContext());
        // The result is not kept here; the presenter constructor calls setPresenter(this), and
        // that is the only path that fills the field.
        new MyFirebasePresenter(this, daoSession, tmkSharedPreferences );
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.i(TAG, refreshedToken);
        // Depends on onCreate having already set the presenter.
        presenter.registerDeviceToken(refreshedToken);

    }


    @Override
    public void setPresenter(MyFirebaseContract.Presenter presenter) {

        this.presenter = presenter;
    }

}
