/*
 * Helpers for Compose cards and labelled values, a Glance empty node, mapping item types to
 * channel types, progress ratios, ViewStub setup on RemoteViews, bit packing and continuation
 * interception. The functions do not call each other. The only state they touch outside their
 * arguments is the view id counter of the RemoteViews context, which advances on each stub set up
 * without an explicit id.
 */
@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass

package app.rallevo.ui2

import app.rallevo.core.Tone
import android.view.View
import android.widget.RemoteViews
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceNode
import app.rallevo.ui3.AppText
import app.rallevo.ui3.LocalAppColors
import app.rallevo.ui3.LocalTextStyles
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted

fun suspendMarker() {
        COROUTINE_SUSPENDED
    }

@Composable
fun CardSection(title: String, content: @Composable () -> Unit) {
    Label(title, null)
    // The 14.dp padding is applied after the 20.dp card shape, so the content sits inside the
    // card. The title label is drawn above the card, not inside it.
    Column(cardContainer(Modifier.fillMaxWidth(), radius = 20.dp).padding(14.dp)) { content() }
}

// Picks the display mode from the item type's declaration order.
fun ItemType.toDisplayMode(): ChannelType = when (ordinal) {
    // Reordering ItemType entries silently changes this mapping. For example, ordinal 5 falls
    // through to SMART.
    0, 1, 2 -> ChannelType.REMINDERS
    9, 10 -> ChannelType.SUMMARIES
    else -> ChannelType.SMART
}

@Composable
fun EmptyStateScreen() {
    // The update lambda is empty because the emittable has no properties to refresh.
    GlanceNode(factory = { EmptyEmittable() }, update = {})
}

// Without a positive target the ratio is all or nothing, depending on completion.
fun Range.computeRatio(): Double {
    val target = target()
    val current = current()
    val completed = isCompleted()
    // Once the target is reached the result is fixed at 1.0, however far current exceeds it. For
    // example, target 10 and current 4 goes to ratioOf(4, 10).
    return when {
        target <= 0.0 -> if (completed) 1.0 else 0.0
        !isReached(target, current) -> ratioOf(current, target)
        else -> 1.0
    }
}

@Composable
fun showLabeledValue(label: String, value: String, modifier: Modifier, caption: String? = null, statusColor: Tone? = null) {
    val colors = LocalAppColors.current
    val style = LocalTextStyles.current
    // With no status the value text falls back to primaryText.
    val colorOverride = statusColor?.let { sc -> colors.forStatus(sc).color }
    // Clipping comes before the background so the fill takes the rounded shape. Padding comes
    // after it so the spacing stays inside the tinted area.
    val tinted = modifier.clip(RoundedCornerShape(16.dp)).background(colors.cardBackground, RectangleShape).padding(horizontal = 12.dp, vertical = 10.dp)
    Column(tinted, verticalArrangement = Arrangement.spacedBy(2.dp)) {
        AppText(label, style = style.label, color = colors.mutedText, maxLines = 1)
        AppText(value, style = style.value, color = colorOverride ?: colors.primaryText, maxLines = 1)
        caption?.let { cap -> AppText(cap, style = style.label, color = colors.mutedText, maxLines = 1) }
    }
}

internal fun RemoteViews.setupViewStub(context: RemoteViewsContext, viewStubId: Int, layoutResId: Int, inflatedId: Int?): Int {
    require(viewStubId != View.NO_ID) { "viewStubId must not be View.NO_ID" }
    // Without an explicit id, a fresh one is taken from the shared counter, one higher than its
    // previous value.
    val inflatedIdValue = inflatedId ?: context.viewIdCounter.incrementAndGet()
    if (inflatedIdValue != View.NO_ID) setInt(viewStubId, "setInflatedId", inflatedIdValue)
    // A layoutResId of 0 leaves the stub's existing layout resource in place.
    if (layoutResId != 0) setInt(viewStubId, "setLayoutResource", layoutResId)
    // Making the stub visible inflates it. The returned id lets callers address the inflated view.
    setViewVisibility(viewStubId, View.VISIBLE)
    return inflatedIdValue
}

// Packs the value into the high 32 bits, leaving the low half zero.
fun Int.toLongHigh(): Long = (toLong() shl 32) or (0L and 0xFFFFFFFFL)

// Returns the continuation wrapped by its context's interceptor, created once and cached.
fun <T> Continuation<T>.getOrCreateDelegate(): Continuation<T> = intercepted()
