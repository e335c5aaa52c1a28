/*
 * Wraps one Android SQLiteDatabase opened from a file and turns corruption errors from each
 * operation into a StorageException. The constructor opens or creates the file and applies its
 * settings, closing the handle if that setup fails. execSql, executeBatch, query and transaction
 * then run on that single handle until close. Query results come back as rows of column strings,
 * and transaction commits only when its block returns normally.
 */
package app.rallevo.sync;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteStatement;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.rallevo.ui2.ActivityViews;
import common.Closeables;
import app.rallevo.ui2.StorageException;

/**
 * Owns the single database handle; callers close it when done, and no method reopens it.
 */
public final class SqliteDatabase implements Closeable {
    public final SQLiteDatabase database;

    public SqliteDatabase(File file) {
        SQLiteDatabase opened;
        try {
            opened = SQLiteDatabase.openOrCreateDatabase(
                    file.getAbsolutePath(), null, new NoopCorruptionHandler());
            try {
                // No write-ahead log; every commit is synced in full.
                opened.disableWriteAheadLogging();
                // Foreign key checks in SQLite are set per connection, so they are switched on for
                // this handle here.
                opened.setForeignKeyConstraintsEnabled(true);
                opened.execSQL("PRAGMA synchronous=FULL");
            } catch (RuntimeException e) {
                opened.close();
                throw e;
            }
        } catch (SQLiteDatabaseCorruptException e) {
            throw sneakyThrow(new StorageException("Damaged SQLite database", e));
        }
        this.database = opened;
    }

    public final void execSql(String sql, String... arguments) {
        try {
            database.execSQL(sql, arguments);
        } catch (SQLiteDatabaseCorruptException e) {
            throw sneakyThrow(new StorageException("Damaged SQLite database", e));
        }
    }

    /**
     * Executes ONE precompiled statement with many parameter rows: the SQL is
     * compiled once and rebound per row.
     */
    public final void executeBatch(String sql, ArrayList rows) {
        // An empty list returns without compiling the statement, so the SQL is not checked in that
        // case.
        if (rows.isEmpty()) {
            return;
        }
        try {
            SQLiteStatement statement = database.compileStatement(sql);
            try {
                // Each row binds its values to parameters in order, such as row [a, b] binding a
                // to ?1 and b to ?2, then runs the statement once. Values must be String, and
                // bindings are not cleared between rows.
                for (List row : (ArrayList<List>) rows) {
                    Iterator valueIterator = row.iterator();
                    int index = 0;
                    while (valueIterator.hasNext()) {
                        Object value = valueIterator.next();
                        int position = index + 1;
                        if (index < 0) {
                            e2.n_2.h2();
                            throw null;
                        }
                        statement.bindString(position, (String) value);
                        index = position;
                    }
                    statement.executeUpdateDelete();
                }
            } catch (Throwable e) {
                // The statement is closed whether the loop ends or throws; the error is rethrown
                // after closing, and a corruption error then reaches the outer catch.
                Closeables.closeFinally(statement, e);
                throw e;
            }
            Closeables.closeFinally(statement, null);
        } catch (SQLiteDatabaseCorruptException e) {
            throw sneakyThrow(new StorageException("Damaged SQLite database", e));
        }
    }

    /**
     * Every column of every row is read with getString, so numbers come back as text and SQL NULL
     * as null; SELECT 1, NULL gives one row of "1" and null.
     */
    public final java.util.List query(String sql, String... arguments) {
        try {
            Cursor cursor = database.rawQuery(sql, arguments);
            java.util.List rows;
            try {
                java.util.List strings = ActivityViews.defaultBuffer();
                while (cursor.moveToNext()) {
                    int columnCount = cursor.getColumnCount();
                    ArrayList arrayList = new ArrayList<>(columnCount);
                    for (int i = 0; i < columnCount; i++) {
                        arrayList.add(cursor.getString(i));
                    }
                    strings.add(arrayList);
                }
                rows = ActivityViews.buildOrEmpty(strings);
            } catch (Throwable e) {
                Closeables.closeFinally(cursor, e);
                throw e;
            }
            Closeables.closeFinally(cursor, null);
            return rows;
        } catch (SQLiteDatabaseCorruptException e) {
            throw sneakyThrow(new StorageException("Damaged SQLite database", e));
        }
    }

    @Override
    public final void close() {
        database.close();
    }

    /**
     * Runs the block in a transaction and returns its result.
     */
    public final Object transaction(kotlin.jvm.functions.Function0 block) {
        try {
            // If the block throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back what the block wrote; the block's exception then propagates unchanged unless it
            // is a corruption error.
            database.beginTransaction();
            try {
                Object result = block.invoke();
                database.setTransactionSuccessful();
                return result;
            } finally {
                database.endTransaction();
            }
        } catch (SQLiteDatabaseCorruptException e) {
            throw sneakyThrow(new StorageException("Damaged SQLite database", e));
        }
    }

    // StorageException is checked; like the store's own code, it is thrown here without being declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler treats the call as ending the path.
        throw (T) thrown;
    }
}
