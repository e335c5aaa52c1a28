package app.rallevo.ui2

import androidx.compose.runtime.Composable
import app.rallevo.ui3.EditScope

/** The sheet of an edit-scope request, shown as the sheet host shows its kind. */
@Composable
fun EditSheet(scope: EditScope) = SheetBody(scope)
