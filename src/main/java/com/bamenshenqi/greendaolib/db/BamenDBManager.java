/*
 * Opens the app's greenDAO database file and shares one DaoSession over it. getInstance builds the
 * manager from the application context on its first call and returns that same manager afterwards,
 * so all callers share one connection and one identity scope.
 */
package com.bamenshenqi.greendaolib.db;

import android.content.Context;

import com.torvenix.bamenshenqi.basecommons.base.BaseApplication;

/** The app's local database (search history...): one session per application. */
public class BamenDBManager {
    private static final String DB_NAME = "bamen.db";
    private static BamenDBManager instance;

    private final Context context;
    private final DaoSession daoSession;

    private BamenDBManager(Context context) {
        this.context = context;
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, DB_NAME);
        // getWritableDb opens or creates the file here, so OpenHelper's onCreate or onUpgrade runs
        // inside the constructor, under getInstance's lock.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized BamenDBManager getInstance() {
        Context app = BaseApplication.getAppContext();
        // Compared by reference: a different application context object replaces the manager and
        // its session.
        if (instance == null || instance.context != app) {
            instance = new BamenDBManager(app);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
