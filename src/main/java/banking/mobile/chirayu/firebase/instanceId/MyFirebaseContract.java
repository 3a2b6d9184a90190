/*
 * Defines a view that receives its presenter via setPresenter, and a presenter that registers
 * device tokens.
 */
package banking.mobile.chirayu.firebase.instanceId;

public interface MyFirebaseContract {
    interface View {
        void setPresenter(Presenter presenter);
    }

    interface Presenter {

        void registerDeviceToken(String deviceToken);

    }
}
