package app.rallevo.ui2

import androidx.glance.Emittable
import androidx.glance.GlanceModifier

/** A widget node with no content, only its modifier. */
class EmptyEmittable : Emittable {
    override var modifier: GlanceModifier = GlanceModifier

    override fun copy(): Emittable = EmptyEmittable().also { it.modifier = modifier }
}
