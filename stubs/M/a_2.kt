// Stands for rememberSaveable's side effect: hands the latest saver, registry, key, value and inputs to the holder.
package M

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

class a_2(
    private val holder: b_2,
    private val saver: Saver<Any?, Any>,
    private val registry: SaveableStateRegistry?,
    private val key: String,
    private val value: Any?,
    private val inputs: Array<Any?>,
) : () -> Unit {
    override fun invoke() = holder.update(saver, registry, key, value, inputs)
}
