// Stands for AbstractFuture.Listener, package-private in androidx.work, so typed as Any in ScheduleSupport's AtomicHelper signatures.
package V1

typealias d_2 = Any
