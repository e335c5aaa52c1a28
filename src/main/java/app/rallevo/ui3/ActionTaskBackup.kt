package app.rallevo.ui3

import app.rallevo.ui2.DatedNote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The restore buttons of the automatic copies: kind 28 restores the first copy of a day (copy is
 * its bucket name), any other kind the listed copy (a DatedNote). The stored text is read off the
 * main thread and goes through importBackup, which validates it and asks before replacing data.
 */
class ActionTaskBackup(private val copy: Any, private val scope: CoroutineScope, private val viewModel: HomeViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val name = if (kind == 28) copy as String else (copy as DatedNote).label
        scope.launch {
            val text = withContext(Dispatchers.IO) { viewModel.app.storage.readBackup(name) }
            viewModel.importBackup(text)
        }
    }
}
