package common;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.ResultKt;
import kotlin.io.FilesKt;

/**
 * R8 merged class: kotlin.ResultKt and kotlin.io.FilesKt members (throwOnFailure, toFailure =
 * createFailure, writeText) merged with the app's composables backHandler, hostContent and label.
 */
public final class ActivityChecks {
    private ActivityChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object toFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void writeText(File file, String text, Charset charset) {
        FilesKt.writeText(file, text, charset);
    }
}
