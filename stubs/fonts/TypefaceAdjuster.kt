// Stands for compose-ui-text's TypefaceCompatApi26 per-thread Paint cache, used to apply variation settings to a typeface.
package fonts

import android.graphics.Paint

object TypefaceAdjuster {
    @JvmField
    val paintCache = ThreadLocal<Paint>()
}
