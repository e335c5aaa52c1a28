/*
 * Suspend block that writes a local file's bytes to a content Uri through the activity's
 * ContentResolver, then deletes the file. The l method returns true when the copy finished and
 * false when opening, reading, writing or closing threw. The byte count is summed, but only
 * whether it was produced matters. The j method builds a new instance for the same activity, uri
 * and file and stores the passed value in L$0.
 */
package app.rallevo.sync;

import app.rallevo.ui2.ActivityPrediction;
import app.rallevo.ui2.ActivityRules;

import android.net.Uri;

import app.rallevo.android.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class SaveDocumentToFile extends j2.i_2 implements q2.e_2 {
    public final Uri uri;
    public final File file;
    public Object L$0;
    public final MainActivity activity;

    public SaveDocumentToFile(MainActivity mainActivity, Uri uri, File file, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
        this.uri = uri;
        this.file = file;
    }

    @Override
    public final Object l(Object result) {
        File file = this.file;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityRules.rethrowIfFailed(result);

        // Copies the file into the document; the outcome is the byte count or a failure
        Object outcome;
        try {
            OutputStream out = this.activity.getContentResolver().openOutputStream(this.uri);
            // A null output stream becomes an exception, so it takes the same path as an I/O error
            // and ends as false.
            if (out == null) throw new IllegalStateException("no stream");

            long len;
            try {
                // The output is open before this point. So if the file is missing, the
                // FileNotFoundException reaches the catch that closes out before rethrowing.
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buf = new byte[8192];
                    int read = in.read(buf);
                    len = 0L;
                    // read returns -1 at end of file, which ends the loop, and len adds up each
                    // chunk. For example, a 20000-byte file is copied as 8192, 8192 and 3616
                    // bytes, so len is 20000.
                    for (; read >= 0; read = in.read(buf)) {
                        out.write(buf, 0, read);
                        len += (long) read;
                    }
                } catch (Throwable e) {
                    ActivityPrediction.closeSuppressed(in, e);
                    throw e;
                }
                ActivityPrediction.closeSuppressed(in, null);
            } catch (Throwable e) {
                ActivityPrediction.closeSuppressed(out, e);
                throw e;
            }
            // If closing out throws after every byte was written, the outer catch still records a
            // failure and the result is false.
            ActivityPrediction.closeSuppressed(out, null);
            outcome = Long.valueOf(len);
        } catch (Throwable e) {
            outcome = ActivityRules.createFailure(e);
        }

        Boolean success = !(outcome instanceof kotlin.Result.Failure);
        // Delete runs after the outcome is known, whether true or false, so the source file is
        // removed even after a failed copy. The boolean returned by delete is not checked.
        file.delete();
        return success;
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation completion, Object value) {
        SaveDocumentToFile lambda = new SaveDocumentToFile(this.activity, this.uri, this.file, completion);
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object h(Object scope, Object completion) {
        return ((SaveDocumentToFile) j((kotlin.coroutines.Continuation) completion, scope)).l(kotlin.Unit.INSTANCE);
    }
}
