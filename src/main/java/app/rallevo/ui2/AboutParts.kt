package app.rallevo.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.rallevo.core.Lang
import app.rallevo.ui3.AppText
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.LocalAppColors
import app.rallevo.ui3.TextStyles

// The parts of the About page: its titled header, the app's card and the link buttons.

/** A page's title row with its back button. */
@Composable
fun TitledPage(title: String, onBack: () -> Any?) = ScreenHeader(title, onBack = { onBack() })

/** The app's name and installed version, in the page's language. */
@Composable
fun AboutCardContent(strings: LocalizedStrings, viewModel: HomeViewModel, styles: TextStyles, language: Lang) {
    val context = LocalContext.current
    val name = context.applicationInfo.loadLabel(context.packageManager).toString()
    val version = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
    AppText(name, style = styles.title)
    if (!version.isNullOrEmpty()) {
        AppText((if (language == Lang.AR) "الإصدار " else "Version ") + version, style = styles.caption,
            color = LocalAppColors.current.inkMuted)
    }
}

/** A button with an icon and a label ([LabeledButton]). */
@Composable
fun TextButton(icon: String, label: String, onClick: () -> Unit) = LabeledButton(label, onClick, icon = icon)
