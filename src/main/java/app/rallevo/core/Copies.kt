package app.rallevo.core

import java.time.LocalDate

/** Activity.copy with named arguments for the Kotlin callers; the fields not named are kept. */
fun Activity.copy(revisions: List<*> = this.revisions, startDate: LocalDate = this.startDate, endDate: LocalDate? = this.endDate): Activity =
    Activity.`copy$default`(this, null, null, null, null, false, startDate, null, endDate, 0L, null, null, revisions, null, null, null,
        null, null, null, null, null, false, null, (1 shl 25) - 1 - 64 - 256 - 8192)

/** Draft.copy with a named effectiveFrom for the Kotlin callers; every other field is kept. */
fun Draft.copy(effectiveFrom: LocalDate?): Draft = Draft.copy(this, effectiveFrom, null, 245809)
