// Stands for androidx.datastore.core.Data (a read value; file-private in datastore-core 1.0.0).
package d1

class b_2(@JvmField val a: Any?) : G_2()
