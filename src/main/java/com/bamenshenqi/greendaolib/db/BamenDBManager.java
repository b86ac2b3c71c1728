package com.bamenshenqi.greendaolib.db;

import android.content.Context;

import com.torvenix.bamenshenqi.basecommons.base.BaseApplication;

/** The app's database "bamen.db" and its session, opened on first use for the running application. */
public class BamenDBManager {
    private static BamenDBManager instance;
    private final Context context;
    private final DaoSession daoSession;

    private BamenDBManager(Context context) {
        this.context = context;
        daoSession = new DaoMaster(new DaoMaster.OpenHelper(context, "bamen.db").getWritableDb()).newSession();
    }

    public static synchronized BamenDBManager getInstance() {
        Context app = BaseApplication.getAppContext();
        if (instance == null || instance.context != app) instance = new BamenDBManager(app);
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
