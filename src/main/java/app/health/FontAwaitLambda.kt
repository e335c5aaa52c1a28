/*
 * Wraps the loader's suspending typeface load for one font as a block that withTimeoutOrNull can
 * run.
 */
package app.health

import B0.G_2
import kotlinx.coroutines.CoroutineScope

internal class FontAwaitLambda(
    private val outer: FontLoadState,
    private val font: G_2,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return outer.loader.loadTypefaceAsync(font)
    }
}
