// Stands for kotlinx.serialization.SerializationException, the base of the serialization errors.
package app.rallevo.serial;

public class SerialException extends kotlinx.serialization.SerializationException {
    public SerialException(String message, Throwable cause) {
        super(message, cause);
    }
}
