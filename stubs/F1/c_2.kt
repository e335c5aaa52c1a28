// Stands for androidx.sqlite.db.SupportSQLiteOpenHelper.
package F1

typealias c_2 = androidx.sqlite.db.SupportSQLiteOpenHelper
