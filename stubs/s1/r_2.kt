// Stands for androidx.glance.session.SessionManager (internal in glance, reached with the visibility check suppressed).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s1

internal typealias r_2 = androidx.glance.session.SessionManager
