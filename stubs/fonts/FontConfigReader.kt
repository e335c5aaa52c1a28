// Stands for compose-ui-text's API-31 helper that reads the configuration's font-weight adjustment.
package fonts

import android.content.Context

class FontConfigReader {
    fun weightAdjustment(context: Context): Int = context.resources.configuration.fontWeightAdjustment

    companion object {
        @JvmField
        val instance = FontConfigReader()
    }
}
