/*
 * Converts Persian and Arabic-Indic digits to Latin ones so that numeric input can be parsed. Also
 * draws a single carded row showing a value, a label and an optional unit. parseDigitsToInt runs
 * the string through toEnglishDigits before parsing it. LabeledValue takes its colours and text
 * styles from the current composition locals.
 */
@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass

package app.rallevo.ui2

import app.rallevo.core.Tone
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.rallevo.ui3.LocalColors
import app.rallevo.ui3.LocalTextStyles
import app.rallevo.ui3.Text

// Converts Arabic-Indic and Persian digits to Latin ones and maps the Arabic decimal separator and commas to '.'.
internal fun toEnglishDigits(s: String): String = buildString(s.length) {
    // Digit offsets rely on contiguous code ranges, so '٣' becomes '0' + 3 = '3', and "١٢٫٥"
    // becomes "12.5".
    for (c in s) append(
        when (c) {
            in '٠'..'٩' -> ('0' + (c.code - '٠'.code))
            in '۰'..'۹' -> ('0' + (c.code - '۰'.code))
            '٫', '،', ',' -> '.'
            else -> c
        },
    )
}

/**
 * Returns null for blank, fractional or overflowing input: "۴۲ " gives 42, but "1,5" becomes "1.5"
 * and yields null.
 */
internal fun parseDigitsToInt(s: String): Int? = toEnglishDigits(s.trim()).toIntOrNull()

@Composable
internal fun LabeledValue(
    value: String,
    label: String,
    modifier: Modifier,
    unit: String? = null,
    tone: Tone? = null,
) {
    val colors = LocalColors.current
    val text = LocalTextStyles.current
    // Value, label and unit sit side by side, vertically centred, with 2dp gaps between them.
    Row(
        modifier = modifier
            .cardContainer(18f)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The value is drawn in the tone's colour when a tone is given, otherwise in neutral.
        Text(
            value,
            style = text.titleLargeStyle,
            color = tone?.let { colors.forTone(it).color } ?: colors.neutral,
            maxLines = 1,
            textAlign = TextAlign.Center,
        )
        Text(label, style = text.labelLargeStyle, color = colors.label, maxLines = 1, textAlign = TextAlign.Center)
        // A null unit adds no child at all, so no trailing gap appears.
        if (unit != null) Text(unit, style = text.labelMediumStyle, color = colors.unit, maxLines = 1, textAlign = TextAlign.Center)
    }
}
