// kotlinx.coroutines.Job.Key under an invented holder: job is the key.
package coroutines;

import kotlinx.coroutines.Job;

public final class DispatcherKeys {
    public static final Job.Key job = Job.Key;

    private DispatcherKeys() {
    }
}
