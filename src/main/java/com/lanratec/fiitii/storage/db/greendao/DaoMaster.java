/*
 * Describes the schema, version 1 with only the MUSIC table. The constructor registers MusicDao,
 * so its config is in daoConfigMap, and each newSession passes that map to a fresh DaoSession.
 * DevOpenHelper builds the tables on first open. On a version change it rebuilds them empty.
 */
package com.lanratec.fiitii.storage.db.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the schema: creates the tables and hands out sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the database helper; raising it makes DevOpenHelper.onUpgrade run on the next
     * open.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        MusicDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        MusicDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Without this registration daoConfigMap would hold no MusicDao config, and the DaoSession
        // constructor would fail on it.
        registerDaoClass(MusicDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope: within one session, loading the same key again gives the same Music
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Development helper: an upgrade drops every table and creates them again.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every stored row is lost on upgrade, since the tables are dropped before being
            // recreated.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
