package app.rallevo.sync;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

/**
 * Does nothing on corruption, so the damaged database file is left in place.
 */
public final class NoopCorruptionHandler implements DatabaseErrorHandler {
    /**
     * Replaces the platform default handler, which deletes the database file on corruption.
     */
    @Override public final void onCorruption(SQLiteDatabase db) {}
}
