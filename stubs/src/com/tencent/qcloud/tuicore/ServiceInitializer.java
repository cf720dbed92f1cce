// Stand-in for TUICore (Tencent UI kit core, not served): a ContentProvider that starts a component at app start by calling init with the application context.
package com.tencent.qcloud.tuicore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * getAppContext gives null until onCreate has run with a context.
 */
public class ServiceInitializer extends ContentProvider {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public void init(Context context) {}

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context != null) {
            // Falls back to the provider's own context when no application context exists.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            init(appContext);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
