/*
 * Suspend block that reads the text behind a content Uri through the activity's ContentResolver,
 * with a limit on its length. The l method wraps the stream in an InputStreamReader over z2.a_2.a
 * and a BufferedReader, and collects 8192-char chunks into a StringBuilder. It returns the string,
 * or null for any failure. The j method copies the activity, uri and limit into a new instance and
 * stores the passed value in L$0.
 */
package app.rallevo.sync;

import app.rallevo.ui2.ActivityPrediction;
import app.rallevo.ui2.ActivityRules;

import android.net.Uri;

import app.rallevo.android.MainActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public final class ReadDocumentText extends j2.i_2 implements q2.e_2 {
    public final Uri uri;
    public final int maxLength;
    public Object L$0;
    public final MainActivity activity;

    public ReadDocumentText(MainActivity mainActivity, Uri uri, int i, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
        this.uri = uri;
        this.maxLength = i;
    }

    @Override
    public final Object l(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityRules.rethrowIfFailed(result);

        // Reads the whole document as text; null when it can't be opened or exceeds maxLength
        Object text;
        try {
            InputStream input = this.activity.getContentResolver().openInputStream(this.uri);
            // A null stream goes straight to a null result, with no reader to close.
            if (input == null) {
                text = null;
            } else {
                Reader reader = new BufferedReader(new InputStreamReader(input, z2.a_2.a), 8192);
                try {
                    StringBuilder builder = new StringBuilder();
                    char[] buffer = new char[8192];

                    int read;
                    while ((read = reader.read(buffer)) >= 0) {
                        // The check runs before each append and counts chars, not bytes. With
                        // maxLength 10000, chunks of 8192 and 1809 total 10001 and throw, while
                        // 8192 plus 1808 is accepted. A maxLength of 0 or less rejects any
                        // document that yields at least one char.
                        if (builder.length() + read > this.maxLength) {
                            throw new IllegalArgumentException("Document is too large");
                        }
                        builder.append(buffer, 0, read);
                    }
                    text = builder.toString();
                } catch (Throwable e) {
                    ActivityPrediction.closeSuppressed(reader, e);
                    // The rethrow after closeSuppressed sends the error to the outer catch, which
                    // turns it into a failure value.
                    throw e;
                }
                // An exception thrown while closing here also reaches the outer catch, so a
                // document that was read in full can still give null.
                ActivityPrediction.closeSuppressed(reader, null);
            }
        } catch (Throwable e) {
            text = ActivityRules.createFailure(e);
        }

        // Any caught Throwable, including the size check, becomes a Result.Failure, so only a
        // string read and closed without error is returned.
        return !(text instanceof kotlin.Result.Failure) ? text : null;
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation completion, Object value) {
        ReadDocumentText lambda = new ReadDocumentText(this.activity, this.uri, this.maxLength, completion);
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object h(Object scope, Object completion) {
        return ((ReadDocumentText) j((kotlin.coroutines.Continuation) completion, scope)).l(kotlin.Unit.INSTANCE);
    }
}
