// Stands for glance's internal TranslationContext as the app's copied widget-modifier code reads it: the
// context, the view the click lands on, whether clicks are fill-in intents, the layout direction and the
// counter of view ids handed out.
package widget

import android.content.Context
import java.util.concurrent.atomic.AtomicInteger

class WidgetContext(
    val context: Context,
    val viewId: Int? = null,
    val fillIn: Boolean = false,
    val rtl: Boolean = false,
    val viewIdCounter: AtomicInteger = AtomicInteger(0),
)
