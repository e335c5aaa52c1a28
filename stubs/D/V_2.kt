// Stands for androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration (D.V_2 in HealthFontProvider.kt only; D is otherwise the Compose runtime).
package D

typealias V_2 = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
