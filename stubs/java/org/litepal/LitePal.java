// Small working replacement of LitePal 1.x's LitePal entry point, written from the app's calls:
// initialize(Context) remembers the context and opens (or creates) the app's SQLite database.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LitePal {
    private static final String DB_NAME = "obmelix.db";
    private static Context sContext;
    private static SQLiteDatabase sDatabase;

    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        synchronized (LitePal.class) {
            sContext = app != null ? app : context;
            if (sDatabase != null) sDatabase.close();
            sDatabase = null;
        }
        getDatabase();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sDatabase == null || !sDatabase.isOpen()) {
            if (sContext == null) {
                throw new IllegalStateException("LitePal.initialize(Context) has not been called");
            }
            sDatabase = sContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
        return sDatabase;
    }
}
