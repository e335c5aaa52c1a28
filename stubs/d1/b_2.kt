// androidx.datastore.core.Data (internal to DataStore): a read value (field a = value).
package d1

class b_2(@JvmField val a: Any?) : G_2()
