// Stands for glance's getFillInIntentForAction / getPendingIntentForAction (private in ApplyActionKt, reached by reflection).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package intents

import android.app.PendingIntent
import android.content.Intent
import androidx.glance.action.Action
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.TranslationContext
import java.lang.reflect.InvocationTargetException

object ActionIntents {
    private val applyAction = Class.forName("androidx.glance.appwidget.action.ApplyActionKt")

    private fun call(name: String, vararg args: Any?): Any? {
        // Matches by name and argument count alone; when no declared method matches, first throws
        // NoSuchElementException before anything is invoked.
        val method = applyAction.declaredMethods.first { it.name == name && it.parameterCount == args.size }
        method.isAccessible = true
        try {
            return method.invoke(null, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    fun fillIn(action: Action, context: TranslationContext, viewId: Int, editParams: (ActionParameters) -> ActionParameters): Intent =
        call("getFillInIntentForAction", action, context, viewId, editParams) as Intent

    fun pending(action: Action, context: TranslationContext, viewId: Int, editParams: (ActionParameters) -> ActionParameters, mutability: Int): PendingIntent =
        call("getPendingIntentForAction", action, context, viewId, editParams, mutability) as PendingIntent
}
