// Stands for androidx.datastore.core.UnInitialized (no read yet; file-private in datastore-core 1.0.0).
package d1

object H_2 : G_2()
