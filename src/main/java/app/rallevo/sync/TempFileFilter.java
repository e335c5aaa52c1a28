/*
 * Filters files in a directory listing, with the rule chosen by kind. Kind 0 accepts
 * agenda-export- files ending in .tmp, except the one MainActivity still holds as pendingFile. Any
 * other kind accepts every name in a given list, and otherwise accepts only agenda-form- or
 * agenda-prefill- .tmp files last modified more than a day ago.
 */
package app.rallevo.sync;

import app.rallevo.android.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

public final class TempFileFilter implements FileFilter {
    /**
     * With 0, target is the MainActivity; with any other value, target is an ArrayList of file
     * names.
     */
    public final int kind;
    public final Object target;

    public TempFileFilter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean accept(File file) {
        boolean z = true;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                int i = MainActivity.DEFAULT_MODE;
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                if (name.startsWith("agenda-export-")) {
                    String name2 = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                    // File.equals compares abstract paths, so pendingFile is excluded only if it
                    // was built with the same path as the listed file.
                    if (name2.endsWith(".tmp") && !file.equals(((MainActivity) obj).pendingFile)) {
                        return true;
                    }
                }
                return false;
            default:
                int i2 = MainActivity.DEFAULT_MODE;
                // Listed names are accepted; otherwise only form/prefill temp files older than a day
                if (!((ArrayList) obj).contains(file.getName())) {
                    String name3 = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name3, "getName(...)");
                    draftCheck:
                    {
                        if (!name3.startsWith("agenda-form-")) {
                            String name4 = file.getName();
                            Intrinsics.checkNotNullExpressionValue(name4, "getName(...)");
                            if (!name4.startsWith("agenda-prefill-")) {
                                break draftCheck;
                            }
                        }
                        String name5 = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name5, "getName(...)");
                        // 86400000 ms is 24 hours: a file last modified 25 hours ago passes and
                        // one from 23 hours ago does not. When lastModified returns 0 because the
                        // time is unavailable, the age is huge, so the file passes.
                        if (name5.endsWith(".tmp") && System.currentTimeMillis() - file.lastModified() > 86400000) {
                            return true;
                        }
                    }
                    z = false;
                }
                return z;
        }
    }
}
