/*
 * Opens the greenDAO database through DaoMaster's dev helper, builds one session and keeps its
 * MusicDao in a process-wide singleton. init must run before getMusicDao, which otherwise returns
 * null.
 */
package com.lanratec.fiitii.storage.db;

import android.content.Context;

import com.lanratec.fiitii.storage.db.greendao.DaoMaster;
import com.lanratec.fiitii.storage.db.greendao.DaoSession;
import com.lanratec.fiitii.storage.db.greendao.MusicDao;

import org.greenrobot.greendao.database.Database;

public class DBManager {
    private static final String DB_NAME = "database";

    /**
     * The holder class is initialized by the JVM only on the first call to get, so the single
     * instance is created lazily and exactly once.
     */
    private static class SingletonHolder {
        private static DBManager instance = new DBManager();
    }

    public static DBManager get(){
        return SingletonHolder.instance;
    }

    public void init(Context context){
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        Database db = helper.getWritableDb();
        DaoSession daoSession = new DaoMaster(db).newSession();
        musicDao = daoSession.getMusicDao();
    }

    private MusicDao musicDao;

    private DBManager() {

    }

    public MusicDao getMusicDao(){
        return musicDao;
    }

}
