package app.rallevo.ui3

import app.rallevo.core.ActivityType
import app.rallevo.core.Draft
import java.time.LocalDate

// The form entry built with named arguments (MainActivity's restored stack).

fun Form(
    type: ActivityType,
    editId: String? = null,
    categoryId: String? = null,
    initialDate: LocalDate? = null,
    effectiveFrom: LocalDate? = null,
    prefill: Draft? = null,
): Form = Form(type, editId, prefill, effectiveFrom, initialDate, categoryId)
