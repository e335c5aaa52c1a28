// Stands for androidx.sqlite.db.SupportSQLiteOpenHelper.Factory, with its create bridged to the minified a.
package F1

import androidx.sqlite.db.SupportSQLiteOpenHelper

interface b_2 : SupportSQLiteOpenHelper.Factory {
    fun a(config: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper = a(configuration)
}
