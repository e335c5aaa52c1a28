// Stands for androidx.work.impl.utils.futures.AbstractFuture (ScheduleSupport's AtomicHelper signatures).
package V1

typealias i_2 = androidx.work.impl.utils.futures.AbstractFuture<*>
