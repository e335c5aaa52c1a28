// Stands for androidx.datastore.core.ReadException (a failed read; file-private in datastore-core 1.0.0).
package d1

class h_2(@JvmField val a: Throwable) : G_2()
