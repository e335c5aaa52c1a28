// Stands for AbstractFuture.Waiter, package-private in androidx.work, so typed as Any in ScheduleSupport's AtomicHelper signatures.
package V1

typealias h_2 = Any
