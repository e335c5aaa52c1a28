package app.rallevo.ui2;

import app.rallevo.core.AppData;

import java.time.LocalDateTime;

/** Reads stored app data text back: the backup check's validated parse. */
public final class AppDataCodec {
    private AppDataCodec() {
    }

    public static AppData decode(String text, LocalDateTime now) {
        return BackupValidator.parseValidated(text, now);
    }
}
