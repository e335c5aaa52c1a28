package app.rallevo.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.rallevo.ui3.AppIcon
import app.rallevo.ui3.AppText
import app.rallevo.ui3.LocalAppColors
import app.rallevo.ui3.LocalTextStyles
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

object ControlViews {
    /** The Arabic or the English text, as the screen's language (its layout direction) says. */
    @JvmStatic
    @Composable
    fun localized(arabic: String, english: String): String =
        if (LocalLayoutDirection.current == LayoutDirection.Rtl) arabic else english

    /**
     * A tappable row of a menu or list: the named icon, then the label, both in the colour of tone
     * (a Tone or StatusColor) when one is given; the whole row calls onClick.
     */
    @JvmStatic
    @Composable
    fun MenuRow(icon: String, label: String, onClick: () -> Unit, tone: Enum<*>? = null) {
        val colors = LocalAppColors.current
        val ink = tone?.let { colors.forTone(it).color }
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppIcon(icon, size = 20.dp, tint = ink ?: colors.accent)
            AppText(label, Modifier.weight(1f), LocalTextStyles.current.body, ink ?: colors.text, 2)
        }
    }

    /**
     * A label and its value: the label muted at the start, the value at the end; a value too long
     * to stand beside the label goes under it, at the end.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Composable
    fun LabeledValue(label: String, value: String) {
        FlowRow(
            Modifier.fillMaxWidth().padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.End),
        ) {
            AppText(label, Modifier.weight(1f).align(Alignment.CenterVertically), LocalTextStyles.current.bodyMediumStyle, LocalAppColors.current.muted)
            AppText(value, Modifier.align(Alignment.CenterVertically), LocalTextStyles.current.bodyMediumStyle, textAlign = TextAlign.End)
        }
    }

    // The shared controls of the report, panel and form screens, in the look of TextButton and Label.

    /** A small caption over a group of fields. */
    @JvmStatic
    @Composable
    fun SectionLabel(text: String, modifier: Modifier? = null) {
        AppText(
            text,
            (modifier ?: Modifier).padding(top = 8.dp, bottom = 2.dp),
            LocalTextStyles.current.labelMediumStyle,
            LocalAppColors.current.muted,
        )
    }

    /**
     * A pill-shaped button: filled with the accent when primary, outlined otherwise; the icon, when
     * named, comes before the label, and a description, when given, under it.
     */
    @JvmStatic
    @Composable
    fun PillButton(
        label: String,
        onClick: () -> Unit,
        modifier: Modifier? = null,
        icon: String? = null,
        description: String? = null,
        enabled: Boolean = true,
        primary: Boolean = false,
    ) {
        val c = LocalAppColors.current
        val fill = if (primary) c.accent else c.surfaceAlt
        val ink = when {
            !enabled -> c.muted
            primary -> c.accentText
            else -> c.text
        }
        Row(
            (modifier ?: Modifier).clip(CircleShape).background(fill).border(1.dp, c.border, CircleShape)
                .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) AppIcon(icon, size = 18.dp, tint = ink)
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                AppText(label, style = LocalTextStyles.current.labelLargeStyle, color = ink, maxLines = 1)
                if (description != null) AppText(description, style = LocalTextStyles.current.caption, color = c.muted, maxLines = 1)
            }
        }
    }

    /**
     * A pill that shows whether its option is on; tapping it calls onClick. An unselected pill with
     * a tone (a destructive one in red) draws its text in that tone.
     */
    @JvmStatic
    @Composable
    fun Pill(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier? = null, icon: String? = null,
             description: String? = null, tone: Enum<*>? = null) {
        val c = LocalAppColors.current
        val ink = if (selected) c.accentText else if (tone != null) c.forTone(tone).color else c.text
        Row(
            (modifier ?: Modifier).clip(CircleShape).background(if (selected) c.accent else c.surfaceAlt)
                .clickable(role = Role.Switch, onClick = onClick).padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) AppIcon(icon, size = 14.dp, tint = ink)
            AppText(label, style = LocalTextStyles.current.labelMediumStyle, color = ink, maxLines = 1)
            if (description != null) AppText(description, style = LocalTextStyles.current.caption, color = ink, maxLines = 1)
        }
    }

    /** A short text on the soft fill of its tone (a Tone or StatusColor). */
    @JvmStatic
    @Composable
    fun Badge(text: String, tone: Enum<*>, modifier: Modifier? = null, icon: String? = null) {
        val colors = LocalAppColors.current.forTone(tone)
        Row(
            (modifier ?: Modifier).clip(RoundedCornerShape(8.dp)).background(colors.container).padding(horizontal = 8.dp, vertical = 3.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) AppIcon(icon, size = 12.dp, tint = colors.color)
            AppText(text, style = LocalTextStyles.current.labelMediumStyle, color = colors.color, maxLines = 1)
        }
    }

    /** A tappable row: icon, title and text, and a chevron at the end. */
    @JvmStatic
    @Composable
    fun LinkRow(title: String, text: String, onClick: () -> Unit, modifier: Modifier? = null, icon: String? = null,
                description: String? = null) {
        val c = LocalAppColors.current
        Row(
            (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) AppIcon(icon, size = 20.dp, tint = c.accent)
            Column(Modifier.weight(1f)) {
                AppText(title, style = LocalTextStyles.current.body, maxLines = 1)
                AppText(text, style = LocalTextStyles.current.caption, color = c.muted, maxLines = 2)
                if (description != null) AppText(description, style = LocalTextStyles.current.caption, color = c.muted)
            }
            AppIcon("chevron-right", size = 16.dp, tint = c.subtle, mirrorInRtl = true)
        }
    }

    /** A card with a title over its content. */
    @JvmStatic
    @Composable
    fun Section(title: String, modifier: Modifier? = null, content: @Composable () -> Unit) {
        val c = LocalAppColors.current
        Column(
            (modifier ?: Modifier).fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(c.cardBackground).padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            AppText(title, style = LocalTextStyles.current.sectionTitle)
            content()
        }
    }

    /** A bar filled to progress (0 to 1) in the colour of its tone. */
    @JvmStatic
    @Composable
    fun ProgressBar(progress: Float, tone: Enum<*>, modifier: Modifier? = null, height: Int = 8) {
        val colors = LocalAppColors.current.forTone(tone)
        Box((modifier ?: Modifier).fillMaxWidth().height(height.dp).clip(CircleShape).background(colors.container)) {
            Box(Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).height(height.dp).clip(CircleShape).background(colors.color))
        }
    }

    /** A field that shows the chosen option and opens the list of options when tapped (OptionMenu). */
    @JvmStatic
    @Composable
    fun OptionDropdown(options: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit, modifier: Modifier? = null,
                       label: String? = null) = OptionMenu(options, selectedIndex, onSelect, modifier ?: Modifier, label)

    /**
     * A text field for an amount, with the keyboard of keyboardType (KeyboardType's number), its label
     * and placeholder, a suffix such as the unit, and the error look when isError.
     */
    @JvmStatic
    @Composable
    fun AmountField(
        text: String,
        onChange: (String) -> Unit,
        modifier: Modifier? = null,
        label: String? = null,
        keyboardType: Int = 9,
        isError: Boolean = false,
        placeholder: String? = null,
        suffix: String? = null,
        readOnly: Boolean = false,
    ) {
        OutlinedTextField(
            text,
            onChange,
            (modifier ?: Modifier).fillMaxWidth(),
            readOnly = readOnly,
            textStyle = LocalTextStyles.current.body,
            label = label?.let { { AppText(it) } },
            placeholder = placeholder?.let { { AppText(it, color = LocalAppColors.current.subtle) } },
            suffix = suffix?.let { { AppText(it, color = LocalAppColors.current.muted) } },
            isError = isError,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardTypes.firstOrNull { it.hashCode() == keyboardType } ?: KeyboardType.Decimal),
            singleLine = true,
        )
    }

    private val keyboardTypes = listOf(
        KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
        KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
    )

    /** A field that shows its value and asks for a new one (a picker) when tapped. */
    @JvmStatic
    @Composable
    fun PickerField(label: String, value: String, onClick: () -> Unit, modifier: Modifier? = null, icon: String? = null,
                    placeholder: String? = null) {
        val c = LocalAppColors.current
        Column(modifier ?: Modifier) {
            SectionLabel(label)
            Row(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(c.surfaceAlt)
                    .border(1.dp, c.border, RoundedCornerShape(12.dp)).clickable(onClick = onClick)
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) AppIcon(icon, size = 18.dp, tint = c.accent)
                if (value.isEmpty() && placeholder != null) {
                    AppText(placeholder, Modifier.weight(1f), LocalTextStyles.current.body, c.subtle, 1)
                } else {
                    AppText(value, Modifier.weight(1f), LocalTextStyles.current.body, maxLines = 1)
                }
            }
        }
    }

    /** What a panel shows when the thing it is about no longer exists. */
    @JvmStatic
    @Composable
    fun MissingContent() {
        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
            AppText(
                localized("\u0644\u0645 \u064a\u0639\u062f \u0647\u0630\u0627 \u0627\u0644\u0639\u0646\u0635\u0631 \u0645\u0648\u062c\u0648\u062f\u064b\u0627", "This item no longer exists"),
                style = LocalTextStyles.current.body,
                color = LocalAppColors.current.muted,
            )
        }
    }

    /** The value compute gives, worked out again only when one of keys changes. */
    @JvmStatic
    @Composable
    fun rememberComputed(keys: Array<Any?>, compute: () -> Any?): Any? = remember(*keys) { compute() }

    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)

    /**
     * The row modifier made tappable: role is the number of its semantics role in Role's order
     * (Button, Checkbox, Switch, RadioButton, Tab, Image, DropdownList), and a busy row takes no taps.
     */
    @JvmStatic
    fun clickableRow(role: Int, modifier: Modifier, onClick: () -> Unit, busy: Boolean): Modifier =
        modifier.clickable(enabled = !busy, role = roles.getOrNull(role), onClick = onClick)

    /** An on/off switch in the theme's accent; flipping it calls onChange with the new state. */
    @JvmStatic
    @Composable
    fun Toggle(checked: Boolean, onChange: (Boolean) -> Unit, modifier: Modifier? = null) {
        val c = LocalAppColors.current
        Switch(
            checked,
            onChange,
            modifier ?: Modifier,
            colors = SwitchDefaults.colors(checkedTrackColor = c.accent, checkedThumbColor = c.accentText),
        )
    }

    /**
     * A bar filled to progress (0 to 1) in the colour of tone, inset by the start and end padding, with
     * content after it on the same row.
     */
    @JvmStatic
    @JvmName("ProgressIndicator")
    @Composable
    fun ProgressIndicator(
        progress: Float,
        tone: Enum<*>,
        modifier: Modifier? = null,
        startPadding: Dp = 0.dp,
        endPadding: Dp = 0.dp,
        content: @Composable RowScope.() -> Unit = {},
    ) {
        Row(
            (modifier ?: Modifier).fillMaxWidth().padding(start = startPadding, end = endPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ProgressBar(progress, tone, Modifier.weight(1f))
            content()
        }
    }

    /**
     * A date field: shows the date (or the clear label, or a dash), and opens a date picker when tapped,
     * limited to min..max; the picker's clear button, shown when clearLabel is given, sets no date.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun DateField(
        label: String,
        date: LocalDate?,
        readOnly: Boolean = false,
        clearLabel: String? = null,
        min: LocalDate? = null,
        max: LocalDate? = null,
        onChange: (LocalDate?) -> Unit,
    ) {
        var open by remember { mutableStateOf(false) }
        val shown = date?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) ?: clearLabel ?: "\u2014"
        PickerField(label, shown, { if (!readOnly) open = true }, icon = "calendar")
        if (open) {
            val utc = ZoneOffset.UTC
            val state = rememberDatePickerState(
                initialSelectedDateMillis = date?.atStartOfDay(utc)?.toInstant()?.toEpochMilli(),
                selectableDates = object : SelectableDates {
                    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                        val day = Instant.ofEpochMilli(utcTimeMillis).atZone(utc).toLocalDate()
                        return (min == null || !day.isBefore(min)) && (max == null || !day.isAfter(max))
                    }
                },
            )
            DatePickerDialog(
                onDismissRequest = { open = false },
                confirmButton = {
                    PillButton(localized("\u062d\u0633\u0646\u064b\u0627", "OK"), {
                        open = false
                        state.selectedDateMillis?.let { onChange(Instant.ofEpochMilli(it).atZone(utc).toLocalDate()) }
                    }, primary = true)
                },
                dismissButton = {
                    if (clearLabel != null) PillButton(clearLabel, { open = false; onChange(null) })
                },
            ) {
                DatePicker(state)
            }
        }
    }

    /** A time typed as text (HH:mm), with its hint, the error under it, and an optional tap action. */
    @JvmStatic
    @Composable
    fun TimeTextField(
        label: String,
        value: String,
        onValueChange: (String) -> Unit,
        hint: String? = null,
        enabled: Boolean = true,
        error: String? = null,
        required: Boolean = false,
        onClick: (() -> Unit)? = null,
    ) {
        val interactions = remember { MutableInteractionSource() }
        if (onClick != null) {
            LaunchedEffect(interactions, onClick) {
                interactions.interactions.collect { if (it is PressInteraction.Release) onClick() }
            }
        }
        OutlinedTextField(
            value,
            onValueChange,
            Modifier.fillMaxWidth(),
            enabled = enabled,
            interactionSource = interactions,
            textStyle = LocalTextStyles.current.body,
            label = { AppText(if (required) "$label *" else label) },
            placeholder = hint?.let { { AppText(it, color = LocalAppColors.current.subtle) } },
            supportingText = error?.let { { AppText(it, color = LocalAppColors.current.danger.color) } },
            isError = error != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
    }

    /** A titled list of options of which one is chosen, as radio rows. */
    @JvmStatic
    @Composable
    fun ScheduleList(title: String, options: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit, enabled: Boolean = true) {
        Column(Modifier.fillMaxWidth()) {
            SectionLabel(title)
            options.forEachIndexed { index, option ->
                Row(
                    Modifier.fillMaxWidth().clickable(enabled = enabled, role = Role.RadioButton) { onSelect(index) }.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = index == selectedIndex, onClick = null, enabled = enabled)
                    AppText(option, Modifier.padding(start = 8.dp), LocalTextStyles.current.body)
                }
            }
        }
    }

    /** A labelled dropdown of options. */
    @JvmStatic
    @Composable
    fun SelectorField(label: String, options: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit, enabled: Boolean = true) {
        Column(Modifier.fillMaxWidth()) {
            SectionLabel(label)
            if (enabled) {
                OptionDropdown(options, selectedIndex, onSelect)
            } else {
                AppText(options.getOrNull(selectedIndex) ?: "\u2014", style = LocalTextStyles.current.body, color = LocalAppColors.current.muted)
            }
        }
    }

    /**
     * A time field: shows the time (or a dash), and opens a clock picker when tapped; with allowClear
     * the picker can also set no time.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun TimeField(label: String, time: LocalTime?, allowClear: Boolean = false, onChange: (LocalTime?) -> Unit) {
        var open by remember { mutableStateOf(false) }
        PickerField(label, time?.format(DateTimeFormatter.ofPattern("HH:mm")) ?: "\u2014", { open = true }, icon = "clock")
        if (open) {
            val state = rememberTimePickerState(time?.hour ?: 9, time?.minute ?: 0, is24Hour = true)
            AlertDialog(
                onDismissRequest = { open = false },
                confirmButton = {
                    PillButton(localized("\u062d\u0633\u0646\u064b\u0627", "OK"), {
                        open = false
                        onChange(LocalTime.of(state.hour, state.minute))
                    }, primary = true)
                },
                dismissButton = {
                    if (allowClear) {
                        PillButton(localized("\u0628\u0644\u0627 \u0648\u0642\u062a", "No time"), { open = false; onChange(null) })
                    }
                },
                text = { TimePicker(state) },
            )
        }
    }

    /** A date with a message beside it, as a caption line. */
    @JvmStatic
    @Composable
    fun DateMessage(date: LocalDate, message: String) {
        Row(Modifier.fillMaxWidth().padding(vertical = 2.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AppText(
                date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
                style = LocalTextStyles.current.caption,
                color = LocalAppColors.current.muted,
                maxLines = 1,
            )
            AppText(message, Modifier.weight(1f), LocalTextStyles.current.caption)
        }
    }
}
