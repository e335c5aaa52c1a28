// Stands for androidx.datastore.core.State (DataStore's read state; datastore-core 1.0.0 keeps it file-private).
package d1

sealed class G_2
