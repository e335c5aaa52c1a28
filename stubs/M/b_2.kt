// Stands for androidx.compose.runtime.saveable.SaveableHolder: keeps a remembered value registered with the state registry; i is the value, j the inputs.
package M

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * Unlike the runtime holder, registering here skips the check that throws when the value cannot be
 * saved in the current registry.
 */
class b_2(
    private var saver: Saver<Any?, Any>,
    private var registry: SaveableStateRegistry?,
    private var key: String,
    @JvmField var i: Any?,
    @JvmField var j: Array<Any?>,
) : RememberObserver {
    private var entry: SaveableStateRegistry.Entry? = null

    fun update(saver: Saver<Any?, Any>, registry: SaveableStateRegistry?, key: String, value: Any?, inputs: Array<Any?>) {
        val moved = this.registry !== registry || this.key != key
        this.saver = saver
        this.registry = registry
        this.key = key
        i = value
        j = inputs
        if (entry != null && moved) {
            entry?.unregister()
            register()
        }
    }

    private fun register() {
        val registry = registry ?: return
        entry = registry.registerProvider(key) { with(saver) { SaverScope { registry.canBeSaved(it) }.save(i) } }
    }

    override fun onRemembered() = register()

    override fun onForgotten() {
        entry?.unregister()
        entry = null
    }

    override fun onAbandoned() = onForgotten()
}
