// Stands for androidx.glance.action.Action.
package m1

typealias e_2 = androidx.glance.action.Action
