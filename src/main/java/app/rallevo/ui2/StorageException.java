/*
 * An IOException subtype that carries a message and the underlying cause.
 */
package app.rallevo.ui2;

import java.io.IOException;

public final class StorageException extends IOException {
    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
