package app.rallevo.android

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.text.font.FontFamily
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.ShowContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.health.Fonts
import app.rallevo.ui3.AppTheme
import app.rallevo.ui3.ResultCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * The app's theme around the whole screen: dark or light as the ThemeMode setting says (SYSTEM
 * follows the device), the layout direction of the language setting, and the theme's background;
 * onDarkTheme hears each change of dark or light.
 */
@Composable
fun AgendaTheme(fontFamily: FontFamily = Fonts.regular, onDarkTheme: ((Boolean) -> Unit)? = null, content: @Composable () -> Unit) {
    val app = LocalContext.current.applicationContext as AgendaApp
    val data by app.controller.data.collectAsState()
    val settings = data.settings
    val dark = when (settings.theme.name) {
        "DARK" -> true
        "LIGHT" -> false
        else -> isSystemInDarkTheme()
    }
    if (onDarkTheme != null) LaunchedEffect(dark, ResultCoroutine(onDarkTheme, dark, null) as suspend CoroutineScope.() -> Unit)
    AppTheme.Theme(settings.lang, dark, fontFamily) {
        Box(Modifier.fillMaxSize().background(AppTheme.colors.background)) { content() }
    }
}

/**
 * The activity's whole content: the host's screen between the system bars, in the app's theme
 * with the given font; onDarkTheme styles the system bars for dark or light.
 */
@Composable
fun HostContent(host: HomeViewModel, fontFamily: FontFamily, onDarkTheme: (Boolean) -> Unit) =
    AgendaTheme(fontFamily, onDarkTheme) {
        Column(Modifier.fillMaxSize().statusBarsPadding().imePadding().navigationBarsPadding()) {
            host.ShowContent(Modifier.fillMaxWidth().weight(1f))
        }
    }
