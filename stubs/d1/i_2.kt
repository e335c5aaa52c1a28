// Stands for androidx.datastore.core.Final (a closed store's exception; file-private in datastore-core 1.0.0).
package d1

class i_2(@JvmField val a: Throwable) : G_2()
