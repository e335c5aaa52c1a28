// androidx.datastore.core.ReadException (internal to DataStore): a failed read (field a = readException).
package d1

class h_2(@JvmField val a: Throwable) : G_2()
