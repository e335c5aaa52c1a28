// kotlin.text.Charsets under an invented name: DEFAULT is UTF_8, the charset Kotlin's String(bytes) uses.
package text;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class TextCharsets {
    public static final Charset DEFAULT = Charsets.UTF_8;

    private TextCharsets() {
    }
}
