/*
 * Stand-in for OkGo 3.x's com.lzy.okgo.db.CacheManager (OkGo is not served by Maven Central): the
 * response cache, a table "cache" in the SQLite database "okgo.db" (as in OkGo). Values are stored
 * with Java serialization; a value that cannot be serialized (for example an InputStream) is
 * stored as null, as OkGo does. Needs OkGo.getInstance().init(app) first.
 */
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps one lazily built SQLiteOpenHelper, created on first use from OkGo's context; an upgrade
 * drops and recreates the key-indexed table. get, remove, clear and replace(entity) are
 * synchronized on the manager. get builds a new CacheEntity from the stored key, time and
 * deserialized blob. A blob that fails to deserialize, or data that fails to serialize, becomes
 * null, and its stack trace is printed.
 */
public class CacheManager {
    private static final String DB_NAME = "okgo.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "cache";
    private static final String KEY = "key";
    private static final String LOCAL_EXPIRE = "localExpire";
    private static final String DATA = "data";

    private static final class CacheManagerHolder {
        private static final CacheManager instance = new CacheManager();
    }

    public static CacheManager getInstance() {
        return CacheManagerHolder.instance;
    }

    private SQLiteOpenHelper helper;

    private synchronized SQLiteOpenHelper helper() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(OkGo.getInstance().getContext(), DB_NAME, null, DB_VERSION) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE + " (" + KEY + " VARCHAR PRIMARY KEY NOT NULL, "
                            + LOCAL_EXPIRE + " INTEGER, " + DATA + " BLOB)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    db.execSQL("DROP TABLE IF EXISTS " + TABLE);
                    onCreate(db);
                }
            };
        }
        return helper;
    }

    public SQLiteDatabase openReader() {
        return helper().getReadableDatabase();
    }

    public SQLiteDatabase openWriter() {
        return helper().getWritableDatabase();
    }

    /** The entry stored under key, or null. */
    public synchronized CacheEntity<?> get(String key) {
        if (key == null) return null;
        Cursor cursor = openReader().query(TABLE, new String[]{KEY, LOCAL_EXPIRE, DATA},
                KEY + "=?", new String[]{key}, null, null, null);
        try {
            if (!cursor.moveToFirst()) return null;
            CacheEntity<Object> entity = new CacheEntity<>();
            entity.setKey(cursor.getString(0));
            entity.setLocalExpire(cursor.getLong(1));
            entity.setData(fromBytes(cursor.getBlob(2)));
            return entity;
        } catch (SQLiteException e) {
            // A row bigger than a cursor window cannot be read back: it counts as not cached.
            e.printStackTrace();
            return null;
        } finally {
            cursor.close();
        }
    }

    /** Stores the entry under its own key, replacing any earlier one. */
    public synchronized boolean replace(CacheEntity<?> entity) {
        if (entity == null || entity.getKey() == null) return false;
        ContentValues values = new ContentValues();
        values.put(KEY, entity.getKey());
        values.put(LOCAL_EXPIRE, entity.getLocalExpire());
        values.put(DATA, toBytes(entity.getData()));
        return openWriter().replace(TABLE, null, values) != -1;
    }

    public <T> CacheEntity<T> replace(String key, CacheEntity<T> entity) {
        entity.setKey(key);
        replace(entity);
        return entity;
    }

    public synchronized boolean remove(String key) {
        if (key == null) return false;
        return openWriter().delete(TABLE, KEY + "=?", new String[]{key}) > 0;
    }

    public synchronized boolean clear() {
        return openWriter().delete(TABLE, null, null) > 0;
    }

    private static byte[] toBytes(Object data) {
        if (data == null) return null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(data);
            out.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Object fromBytes(byte[] bytes) {
        if (bytes == null) return null;
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
