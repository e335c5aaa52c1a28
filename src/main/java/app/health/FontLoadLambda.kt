/*
 * Defers to FontLoadState.loadFont for one font, as a suspending callback.
 */
package app.health

import B0.G_2

internal class FontLoadLambda(
    private val outer: FontLoadState,
    private val font: G_2,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return outer.loadFont(font)
    }
}
