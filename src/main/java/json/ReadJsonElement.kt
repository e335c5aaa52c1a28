/*
 * Reads one JSON element by peeking at the lexer's next token code and delegating to the reader's
 * value, object or array routine; any other code makes the lexer fail.
 */
package json

import kotlin.DeepRecursiveScope
import kotlinx.serialization.json.JsonElement

class ReadJsonElement(private val reader: JsonStreamReader) {

    // Dispatches on the type code of the next token
    suspend operator fun invoke(input: DeepRecursiveScope<Unit, JsonElement>, unit: Unit): JsonElement = when (reader.lexer.peekNextToken().toInt()) {
        1 -> reader.readValue(true)

        0 -> reader.readValue(false)

        6 -> JsonStreamReader.readObject(reader, input)

        8 -> reader.readArray()

        else -> reader.lexer.fail("Can't begin reading element, unexpected token")
    }
}
