// Stands for androidx.glance.Visibility (Visible, Invisible, Gone).
package modifier

typealias Visibility = androidx.glance.Visibility
