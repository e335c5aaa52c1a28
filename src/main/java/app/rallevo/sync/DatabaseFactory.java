/*
 * Function object that opens a database file: i casts its argument to File and returns a new
 * SqliteDatabase, so each call opens or creates its own handle.
 */
package app.rallevo.sync;

import java.io.File;

public final class DatabaseFactory extends r2.g_2 implements q2.c_2 {
    public static final DatabaseFactory INSTANCE = new DatabaseFactory(1, SqliteDatabase.class, "<init>", "<init>(Ljava/io/File;)V", 0);

    @Override
    public final Object i(Object o) {
        File file = (File) o;
        return new SqliteDatabase(file);
    }

    public DatabaseFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
