package app.rallevo.ui2

/** The same class as [ApptItem], under the name some callers use. */
typealias AppointmentItem = ApptItem
