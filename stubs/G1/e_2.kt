// Stands for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper (context, name, callback, no-backup directory), made through its public factory.
@file:JvmName("e_2")

package G1

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

fun e_2(
    context: Context,
    name: String?,
    callback: SupportSQLiteOpenHelper.Callback,
    useNoBackupDirectory: Boolean,
): SupportSQLiteOpenHelper =
    FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory),
    )
