@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.rallevo.ui2

import java.util.concurrent.atomic.AtomicInteger

/** The translation context of a widget's remote views, as the view-stub setup reads it. */
typealias RemoteViewsContext = widget.WidgetContext

/** The last view id handed out in the translation; new ids count up from it. */
val widget.WidgetContext.viewIdCounter: AtomicInteger get() = lastViewId
