// Stands for androidx.concurrent.futures.DirectExecutor (package-private there; Guava's direct executor does the same).
package M0

import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.Executor

object h_2 {
    @JvmField
    val INSTANCE: Executor = MoreExecutors.directExecutor()
}
