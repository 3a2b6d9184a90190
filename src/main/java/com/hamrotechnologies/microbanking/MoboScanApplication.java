/*
 * Opens the app's SQLite database once, when the application starts, and hands out the single
 * greenDAO session that the rest of the app reaches.
 */
package com.hamrotechnologies.microbanking;

import android.app.Application;

import com.hamrotechnologies.microbanking.model.DaoMaster;
import com.hamrotechnologies.microbanking.model.DaoSession;

public class MoboScanApplication extends Application {
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // DevOpenHelper drops and recreates every table when the schema version changes, so stored
        // rows do not survive an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "microbanking-db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
