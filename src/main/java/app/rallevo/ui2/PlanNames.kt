package app.rallevo.ui2

import app.rallevo.core.Target

/** The days a target's period spans, by which targets are ordered shortest first. */
fun targetDays(target: Target): Int = PlanHelpers.targetDays(target)
