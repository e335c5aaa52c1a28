/*
 * Shows a password field and one button for an encrypted backup. The button hands the typed
 * password and the text to SubmitAction, which runs its work in this composition's coroutine
 * scope. The busy, password and error states are remembered across recompositions and shared with
 * SubmitAction. The button stays disabled while busy is true or the password is empty. A null text
 * labels the button as an export, and any other text labels it as opening a backup.
 */
package handlers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.rallevo.ui2.DayContext
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.ScreenLocals
import app.rallevo.ui3.SubmitAction

/** The password field of an encrypted backup; opening it decrypts text and restores it, or without text exports the data encrypted (SubmitAction mode 0). */
@Composable
fun BackupPasswordForm(text: String?) {
    val vm = ScreenLocals.scheduleLocal.current as HomeViewModel
    val context = ScreenLocals.userLocal.current as DayContext
    val strings = ScreenLocals.settingsLocal.current as LocalizedStrings
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    val password = remember { mutableStateOf("") }
    val error = remember { mutableStateOf("") }
    Column(Modifier.padding(16.dp)) {
        OutlinedTextField(password.value, { password.value = it }, label = { Text(strings.localized("كلمة المرور", "Password")) },
            visualTransformation = PasswordVisualTransformation(), singleLine = true)
        // Each click builds a new SubmitAction from the current state holders and invokes it at
        // once.
        TextButton(onClick = { SubmitAction(scope, busy, password, error, text, vm, context, strings).invoke() },
            enabled = !busy.value && password.value.isNotEmpty()) {
            Text(if (text == null) strings.localized("تصدير نسخة مشفرة", "Export encrypted backup") else strings.localized("فتح النسخة", "Open backup"))
        }
    }
}
