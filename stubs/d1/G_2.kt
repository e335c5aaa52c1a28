// androidx.datastore.core.State (internal to DataStore, so not reachable by name): the store's state as FlowAdapter reads it.
package d1

sealed class G_2
