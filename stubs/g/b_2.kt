// Stands for R8's merge of androidx.activity result contracts by kind: 0 OpenDocument (mime types -> Uri),
// 1 RequestMultiplePermissions (permissions -> Map of grants), 2 RequestPermission (permission -> Boolean).
package g

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

@Suppress("UNCHECKED_CAST")
class b_2(kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val contract: ActivityResultContract<Any?, Any?> =
        when (kind) {
            0 -> ActivityResultContracts.OpenDocument()
            1 -> ActivityResultContracts.RequestMultiplePermissions()
            else -> ActivityResultContracts.RequestPermission()
        } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
}
