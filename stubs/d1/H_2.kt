// androidx.datastore.core.UnInitialized (internal to DataStore): the state before the first read.
package d1

object H_2 : G_2()
