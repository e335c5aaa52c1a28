// Stands for androidx.glance.EmittableWithChildren.
package j1

typealias i_2 = androidx.glance.EmittableWithChildren
