package app.rallevo.android

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.health.Fonts
import app.rallevo.ui3.AppTheme

/**
 * The app's theme around the whole screen: dark or light as the ThemeMode setting says (SYSTEM
 * follows the device), the layout direction of the language setting, and the theme's background.
 */
@Composable
fun AgendaTheme(content: @Composable () -> Unit) {
    val app = LocalContext.current.applicationContext as AgendaApp
    val data by app.controller.data.collectAsState()
    val settings = data.settings
    val dark = when (settings.theme.name) {
        "DARK" -> true
        "LIGHT" -> false
        else -> isSystemInDarkTheme()
    }
    AppTheme.Theme(settings.lang, dark, Fonts.regular) {
        Box(Modifier.fillMaxSize().background(AppTheme.colors.background)) { content() }
    }
}
