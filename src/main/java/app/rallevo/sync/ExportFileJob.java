package app.rallevo.sync;

import android.content.Context;

import java.io.File;

import app.rallevo.android.MainActivity;

import app.rallevo.ui2.ActivityChecks;

public final class ExportFileJob extends j2.i_2 implements q2.e_2 {
    public Object result;
    public final MainActivity activity;
    public final String destination;

    public ExportFileJob(MainActivity activity, String destination, h2.c_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.destination = destination;
    }

    @Override
    public final Object h(Object o, Object o1) {
        C2.C_2 scope = (C2.C_2) o;
        return ((ExportFileJob) j((h2.c_2) o1, scope)).l(d2.y_2.a);
    }

    @Override
    public final h2.c_2 j(h2.c_2 continuation, Object o) {
        ExportFileJob exportFileJob = new ExportFileJob(activity, destination, continuation);
        // The incoming value is kept in result and read back as the scope when the job runs.
        exportFileJob.result = o;
        return exportFileJob;
    }

    @Override
    public final Object l(Object o) {
        i2.a_2 suspended = i2.a_2.COROUTINE_SUSPENDED;
        ActivityChecks.throwOnFailure(o);
        C2.C_2 scope = (C2.C_2) result;
        Context context = this.activity;
        String destination = this.destination;
        Object outcome;
        try {
            // Each run creates a new uniquely named file in the cache directory; nothing here
            // deletes it.
            File tempFile = File.createTempFile("agenda-export-", ".tmp", context.getCacheDir());
            outcome = tempFile;
            // The destination string is written as the file's contents, not used as a path.
            ActivityChecks.writeText(tempFile, destination, z2.a_2.a);
        } catch (Throwable e) {
            outcome = ActivityChecks.toFailure(e);
        }
        // The temporary file is returned, or null when the failure value is a d2.k_2.
        return outcome instanceof d2.k_2 ? null : outcome;
    }
}
