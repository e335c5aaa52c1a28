// Stands for emoji2's background-priority thread factory (ConcurrencyHelpers, package-private there): named, low-priority threads.
package h1

import android.os.Process
import java.util.concurrent.ThreadFactory

class a_2(private val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread =
        Thread({
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            runnable.run()
        }, name)
}
