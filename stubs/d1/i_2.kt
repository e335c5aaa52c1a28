// androidx.datastore.core.Final (internal to DataStore): a closed store (field a = finalException).
package d1

class i_2(@JvmField val a: Throwable) : G_2()
