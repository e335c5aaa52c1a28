// Stands for androidx.glance.Emittable.
package j1

typealias g_2 = androidx.glance.Emittable
