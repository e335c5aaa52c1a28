/*
 * Coroutine body that writes the destination text into a new temporary file in the activity's
 * cache directory and returns that file. j keeps the value it receives in result before l runs,
 * and h runs the fresh copy at once. Any error from creating or writing the file is caught and
 * passed to ActivityChecks.toFailure instead of being thrown.
 */
package app.rallevo.sync;

import android.content.Context;

import java.io.File;

import app.rallevo.android.MainActivity;

import app.rallevo.ui2.ActivityChecks;

public final class ExportFileJob extends j2.i_2 implements q2.e_2 {
    public Object result;
    public final MainActivity activity;
    public final String destination;

    public ExportFileJob(MainActivity activity, String destination, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.destination = destination;
    }

    @Override
    public final Object h(Object o, Object o1) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) o;
        return ((ExportFileJob) j((kotlin.coroutines.Continuation) o1, scope)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object o) {
        ExportFileJob exportFileJob = new ExportFileJob(activity, destination, continuation);
        // l later reads this stored value back as the coroutine scope.
        exportFileJob.result = o;
        return exportFileJob;
    }

    @Override
    public final Object l(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityChecks.throwOnFailure(o);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) result;
        Context context = this.activity;
        String destination = this.destination;
        Object outcome;
        try {
            // createTempFile inserts a generated part between prefix and suffix, giving a name
            // such as agenda-export-12345.tmp; each call creates a distinct file.
            File tempFile = File.createTempFile("agenda-export-", ".tmp", context.getCacheDir());
            outcome = tempFile;
            // The file object is kept in outcome before writing, so a write error replaces it with
            // the value from toFailure.
            ActivityChecks.writeText(tempFile, destination, z2.a_2.a);
        } catch (Throwable e) {
            outcome = ActivityChecks.toFailure(e);
        }
        // The temporary file is returned, or null when the failure value is a kotlin.Result.Failure.
        return outcome instanceof kotlin.Result.Failure ? null : outcome;
    }
}
