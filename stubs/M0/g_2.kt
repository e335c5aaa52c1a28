// Stands for androidx.concurrent.futures.AbstractResolvableFuture's getUninterruptibly (package-private there; Guava's does the same).
package M0

import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.Future

object g_2 {
    @JvmStatic
    fun f(future: Future<*>): Any? = Uninterruptibles.getUninterruptibly(future)
}
