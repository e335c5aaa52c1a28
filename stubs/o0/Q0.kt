// Stands for androidx.compose.ui.platform.ViewConfiguration (its touch slop and double-tap timeout are read under a() and e() in app.rallevo.ui2's selection names).
package o0

typealias Q0 = androidx.compose.ui.platform.ViewConfiguration
