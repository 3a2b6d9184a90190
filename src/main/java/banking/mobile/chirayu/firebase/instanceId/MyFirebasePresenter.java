package banking.mobile.chirayu.firebase.instanceId;

import com.hamrotechnologies.microbanking.model.DaoSession;
import com.hamrotechnologies.microbanking.persitance.TmkSharedPreferences;

public class MyFirebasePresenter implements MyFirebaseContract.Presenter {
    private MyFirebaseModel model;
    private MyFirebaseContract.View view;

    /**
     * The view's presenter field is only set here, so the view has no presenter until this
     * constructor runs.
     */
    public MyFirebasePresenter(MyFirebaseContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences)  {
        this.model = new MyFirebaseModel(daoSession, tmkSharedPreferences);
        this.view = view;
        this.view.setPresenter(this);

    }


    @Override
    public void registerDeviceToken(String deviceToken) {
        model.registerToken(deviceToken);
    }


}
