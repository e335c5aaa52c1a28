/*
 * Turns a widget modifier chain into RemoteViews calls, and also holds an About screen, a
 * browser-opening helper and a workflow loop. applyWidgetLayout wraps a set of empty WidgetRef
 * slots in a WidgetSession and lets the modifier scope fill those slots. It then reads each slot
 * back and applies size, click action, corner radius, padding, content description and visibility
 * to the view named by state.id. applyWidth and applyHeight decide by API level whether a size can
 * be set directly. AboutScreen wires its buttons to LegalLinkOpener and MenuActionThunk, and
 * openUrl reports a failed browser launch through postMessage.
 */
@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.rallevo.ui2

import app.rallevo.core.Lang
import action.ClickAction
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.RemoteViews
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rallevo.android.MainActivity
import dimension.Dimension
import dimension.Dp
import dimension.Expand
import dimension.MatchParent
import dimension.WrapContent
import app.rallevo.ui3.AppTheme
import app.rallevo.ui3.MenuActions
import home.ContentPadding
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.LegalLinkOpener
import app.rallevo.ui3.MenuActionThunk
import app.rallevo.ui3.ScreenLocalReads as ScreenLocals
import intents.ActionFlags
import intents.ActionIntents
import layout.HeightSpec
import layout.PaddingSpec
import layout.WidthSpec
import modifier.Visibility
import modifier.WidgetScope
import semantics.ContentDescriptionKey
import semantics.Semantics
import support.WidgetRef
import widget.GlanceModifier
import widget.ViewSizing
import widget.WidgetContext
import widget.WidgetSession
import widget.WidgetState
import workflow.WorkflowHost
import workflow.WorkflowKind
import app.rallevo.ui3.postMessage

fun applyWidgetLayout(
    widgetContext: WidgetContext,
    views: RemoteViews,
    modifiers: WidgetScope,
    state: WidgetState,
) {
    val context = widgetContext.context
    // Each slot starts empty, so a modifier missing from the chain leaves its slot null and the
    // matching block below is skipped; only the visibility slot starts with a value, Visible.
    val widthRef = WidgetRef<Any?>()
    val heightRef = WidgetRef<Any?>()
    val paddingRef = WidgetRef<Any?>()
    val cornerRef = WidgetRef<Any?>()
    val visibilityRef = WidgetRef<Any?>(Visibility.Visible)
    val actionRef = WidgetRef<Any?>()
    val outputRef = WidgetRef<Any?>()
    val pendingRef = WidgetRef<Any?>()
    val semanticsRef = WidgetRef<Any?>()
    val session = WidgetSession(
        actionRef = actionRef,
        widthRef = widthRef,
        heightRef = heightRef,
        context = context,
        remoteViews = views,
        state = state,
        paddingRef = paddingRef,
        visibilityRef = visibilityRef,
        cornerRef = cornerRef,
        widgetContext = widgetContext,
        pendingContent = pendingRef,
        outputContext = outputRef,
        semanticsRef = semanticsRef,
    )
    // The modifier scope runs once against the session and writes into the slots, and everything
    // below reads those slots, so this call must come before any of it.
    modifiers.invoke(Unit, session)

    val widthSpec = widthRef.value as WidthSpec?
    val heightSpec = heightRef.value as HeightSpec?
    val viewId = state.id
    // A kind of -1 sizes the view directly through applyWidth and applyHeight; any other kind goes
    // through a view stub, which this code allows only below API 31 and rejects with an exception
    // from 31 on.
    if (state.kind == -1) {
        if (widthSpec != null) {
            applyWidth(views, widthSpec, viewId)
        }
        if (heightSpec != null) {
            applyHeight(views, heightSpec, viewId)
        }
    } else if (android.os.Build.VERSION.SDK_INT >= 31) {
        throw IllegalStateException("There is currently no valid use case where a complex view is used on Android S")
    } else {
        val width = widthSpec?.value
        val height = heightSpec?.value
        // The stub is set up only when isSuccess holds for at least one of the two dimensions.
        if (isSuccess(width) || isSuccess(height)) {
            val matchWidth = width is MatchParent || width is Expand
            val matchHeight = height is MatchParent || height is Expand
            // The stub layout depends on which dimensions fill their parent.
            val stubId = setupViewStub(
                views,
                widgetContext,
                2131230892,
                when {
                    // For example, a MatchParent width with a Dp height picks the second layout,
                    // an Expand height with a WrapContent width picks the third, and two Dp values
                    // pick the last one.
                    matchWidth && matchHeight -> 2131428494
                    matchWidth -> 2131428495
                    matchHeight -> 2131428496
                    else -> 2131428497
                },
                null
            )
            // Only a Dp width is pushed to the stub, as an integer pixel count derived from the
            // display metrics; fill and wrap values are carried by the chosen stub layout, and
            // null sets nothing.
            when (width) {
                is Dp -> views.setInt(
                    stubId,
                    "setWidth",
                    android.util.TypedValue.applyDimension(
                        1,
                        width.value,
                        context.resources.displayMetrics
                    ).toInt()
                )
                Expand, MatchParent, WrapContent, null -> {}
            }
            // Height follows the same rule as width, with only a Dp value sent to the stub as
            // pixels.
            when (height) {
                is Dp -> views.setInt(
                    stubId,
                    "setHeight",
                    android.util.TypedValue.applyDimension(
                        1,
                        height.value,
                        context.resources.displayMetrics
                    ).toInt()
                )
                Expand, MatchParent, WrapContent, null -> {}
            }
        }
    }
    val clickAction = actionRef.value as ClickAction?
    if (clickAction != null) {
        val action = clickAction.value
        // The context's own viewId, when set, takes the place of state.id as the click target.
        val targetId: Int = widgetContext.viewId ?: viewId
        try {
            // Inside a fillIn context the view gets a fill-in intent rather than a pending intent
            // of its own.
            if (widgetContext.fillIn) {
                views.setOnClickFillInIntent(
                    targetId,
                    ActionIntents.fillIn(action, widgetContext, targetId, ActionFlags.Fill)
                )
            } else {
                views.setOnClickPendingIntent(
                    targetId,
                    ActionIntents.pending(
                        action,
                        widgetContext,
                        targetId,
                        ActionFlags.Pending,
                        67108864
                    )
                )
            }
        } catch (e: Throwable) {
            // Any failure while building or setting the intent is logged and swallowed, so the
            // rest of the layout is still applied.
            Log.e("GlanceAppWidget", "Unrecognized Action: $action", e)
        }
    }

    val cornerRadius = cornerRef.value as Dimension?
    if (cornerRadius != null) {
        // Corner radius is applied only from API 31; on earlier versions it is logged and dropped.
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            ViewSizing.apply(views, viewId, cornerRadius)
        } else {
            Log.w("GlanceAppWidget", "Cannot set the rounded corner of views before Api 31.")
        }
    }

    val paddingSpec = paddingRef.value as PaddingSpec?
    if (paddingSpec != null) {
        val resources = context.resources
        val start = paddingSpec.start
        // Each side totals whatever sumDimensions resolves from its parts, plus its own value; for
        // example, parts resolving to 4 with a value of 8 give 12 before the conversion to pixels.
        val startPadding = sumDimensions(start.parts, resources) + start.value
        val top = paddingSpec.top
        val topPadding = sumDimensions(top.parts, resources) + top.value
        val end = paddingSpec.end
        val endPadding = sumDimensions(end.parts, resources) + end.value
        val bottom = paddingSpec.bottom
        val bottomPadding = sumDimensions(bottom.parts, resources) + bottom.value
        val extra = paddingSpec.extra
        val extraPadding = sumDimensions(extra.parts, resources) + extra.value
        val tail = paddingSpec.tail
        val tailPadding = sumDimensions(tail.parts, resources) + tail.value
        val rtl = widgetContext.rtl
        // The horizontal totals swap with layout direction. With rtl false, the left edge adds top
        // to start and the right edge adds extra to bottom. With rtl true they trade, so the left
        // edge takes extra and the right edge takes top.
        val leftTotal = startPadding + if (rtl) extraPadding else topPadding
        val rightTotal = bottomPadding + if (!rtl) extraPadding else topPadding
        val displayMetrics = context.resources.displayMetrics
        // Each total is converted through the display metrics and truncated to whole pixels before
        // setViewPadding receives it.
        val leftPx = android.util.TypedValue.applyDimension(1, leftTotal, displayMetrics).toInt()
        val topPx = android.util.TypedValue.applyDimension(1, endPadding, displayMetrics).toInt()
        val rightPx = android.util.TypedValue.applyDimension(1, rightTotal, displayMetrics).toInt()
        val bottomPx = android.util.TypedValue.applyDimension(1, tailPadding, displayMetrics).toInt()
        views.setViewPadding(state.id, leftPx, topPx, rightPx, bottomPx)
    }
    // A value in the pending slot stops the layout here with a ClassCastException.
    if (pendingRef.value != null) {
        throw ClassCastException()
    }
    val outputModifier = outputRef.value as GlanceModifier?

    val semanticsSpec = semanticsRef.value as Semantics?
    if (semanticsSpec != null) {
        // The content description list, if present, is joined with the default comma separator
        // into one string.
        val description = semanticsSpec.configuration.props[ContentDescriptionKey] as List<*>?
        if (description != null) {
            views.setContentDescription(viewId, description.joinToString())
        }
    }

    // Visibility is always set, and it stays VISIBLE unless a modifier wrote another value,
    // because the slot starts as Visible.
    val visibility = when (visibilityRef.value as Visibility) {
        Visibility.Visible -> android.view.View.VISIBLE
        Visibility.Invisible -> android.view.View.INVISIBLE
        Visibility.Gone -> android.view.View.GONE
    }
    views.setViewVisibility(viewId, visibility)
}

/**
 * Below API 31 only WrapContent, MatchParent and Expand are accepted, and even those set nothing,
 * while any other value throws. On API 31 and 32, WrapContent and Expand also return early, so
 * only MatchParent and other values reach ViewSizing.setHeight. From API 33 every value reaches
 * it. For example, a Dp height throws on API 30 and is set on API 32.
 */
fun applyHeight(
    views: RemoteViews,
    spec: HeightSpec,
    viewId: Int,
) {
    val height = spec.value
    val sdk = android.os.Build.VERSION.SDK_INT
    if (sdk < 31) {
        if (height !in listOf(WrapContent, MatchParent, Expand)) {
            throw IllegalArgumentException("Using a height of $height requires a complex layout before API 31")
        }
        return
    }
    if (sdk < 33 && height in listOf(WrapContent, Expand)) {
        return
    }
    ViewSizing.setHeight(views, viewId, height)
}

/**
 * Uses the same API gating as applyHeight, applied to the width through ViewSizing.setWidth.
 */
fun applyWidth(
    views: RemoteViews,
    spec: WidthSpec,
    viewId: Int,
) {
    val width = spec.value
    val sdk = android.os.Build.VERSION.SDK_INT
    if (sdk < 31) {
        if (width !in listOf(WrapContent, MatchParent, Expand)) {
            throw IllegalArgumentException("Using a width of $width requires a complex layout before API 31")
        }
        return
    }
    if (sdk < 33 && width in listOf(WrapContent, Expand)) {
        return
    }
    ViewSizing.setWidth(views, viewId, width)
}

/**
 * Composable page with a title bar and a scrolling column holding a card from AboutCardContent
 * followed by four text buttons, each label chosen by isArabic.
 */
@Composable
fun AboutScreen() {
    val viewModel = ScreenLocals.currentUser()
    val strings = ScreenLocals.currentSettings()
    val palette = AppTheme.typography.current
    // Language follows the settings' Arabic flag and is passed both to the card and to the link
    // openers.
    val language = if (strings.isArabic()) Lang.AR else Lang.EN
    Column(Modifier.fillMaxSize()) {
        // The back handler is remembered per viewModel, so recomposition reuses it instead of
        // building a new one.
        TitledPage(
            title = if (strings.isArabic()) "حول" else "About",
            onBack = remember(viewModel) { MenuActions(viewModel, 20) },
        )
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(ContentPadding),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            SectionCard { AboutCardContent(strings, viewModel, palette, language) }
            // Each handler is remembered against the values it captures, so a new one is built
            // only when viewModel, strings or language changes. The three link buttons differ only
            // in the trailing argument passed to LegalLinkOpener.
            TextButton(
                icon = "shield",
                label = if (strings.isArabic()) "سياسة الخصوصية" else "Privacy policy",
                onClick = remember(viewModel, strings, language) { LegalLinkOpener(language, viewModel, strings, 0) as () -> Unit },
            )
            TextButton(
                icon = "file",
                label = if (strings.isArabic()) "شروط الاستخدام" else "Terms of use",
                onClick = remember(viewModel, strings, language) { LegalLinkOpener(language, viewModel, strings, 1) as () -> Unit },
            )
            TextButton(
                icon = "info",
                label = if (strings.isArabic()) "موقع المطور" else "Developer website",
                onClick = remember(viewModel, strings, language) { LegalLinkOpener(language, viewModel, strings, 2) as () -> Unit },
            )
            // The diagnostics export goes through MenuActionThunk instead, and its handler is
            // keyed only on viewModel and strings.
            TextButton(
                icon = "file",
                label = if (strings.isArabic()) "تصدير سجل التشخيص المحلي" else "Export local diagnostics",
                onClick = remember(viewModel, strings) { MenuActionThunk(1, strings, viewModel) as () -> Unit },
            )
        }
    }
}

/**
 * Starts a VIEW intent for the url from the host activity; any exception thrown inside runCatching
 * counts as a failure and yields false.
 */
fun openUrl(viewModel: HomeViewModel, strings: LocalizedStrings, url: String) {
    val activity = viewModel.host.host
    val opened = runCatching {
        activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
        true
    }.getOrDefault(false)
    // On failure the user sees a localized error message instead of the exception propagating.
    if (!opened) {
        viewModel.postMessage(
            if (strings.isArabic()) "تعذر فتح المتصفح" else "Cannot open browser",
            isError = true,
        )
    }
}

/**
 * Runs the Final workflow only if some current step is already done, then reruns it as long as the
 * latest result still has a done item. For example, a first result with done items and a second
 * with none mean two runs.
 */
suspend fun WorkflowHost.runFinalActions() {
    if (steps.items.any { it.done }) {
        do {
            val result = run(WorkflowKind.Final)
        } while (result.items.any { it.done })
    }
}
