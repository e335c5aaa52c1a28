@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in for kotlinx.serialization's internal JsonTreeReader (its readers are private): reads one
// JSON element from text with the library's own lexer, each value through ReadJsonElement's token
// dispatch.
package json

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.AbstractJsonLexer
import kotlinx.serialization.json.internal.StringJsonLexer

class JsonStreamReader(text: String) {
    val lexer = JsonTokens(StringJsonLexer(text))

    /** The next element, objects and arrays included. */
    fun read(): JsonElement = DeepRecursiveFunction<Unit, JsonElement> { readWith(this) }(Unit)

    // ReadJsonElement takes the recursive scope as a plain argument, so it runs in a coroutine of
    // its own, which never suspends: nested values are read by read() again.
    private fun readWith(scope: DeepRecursiveScope<Unit, JsonElement>): JsonElement {
        var outcome: Result<JsonElement>? = null
        suspend { ReadJsonElement(this)(scope, Unit) }
            .startCoroutine(Continuation(EmptyCoroutineContext) { outcome = it })
        return outcome!!.getOrThrow()
    }

    /** A string (isString) or a bare literal: number, boolean or null. */
    fun readValue(isString: Boolean): JsonPrimitive {
        val text = if (isString) lexer.source.consumeString() else lexer.source.consumeStringLenient()
        return when {
            isString -> JsonPrimitive(text)
            text == "null" -> JsonNull
            text == "true" || text == "false" -> JsonPrimitive(text.toBoolean())
            else -> JsonPrimitive(text.toLongOrNull() ?: text.toDoubleOrNull() ?: lexer.fail("Unexpected literal '$text'"))
        }
    }

    fun readArray(): JsonElement {
        lexer.source.consumeNextToken(TC_BEGIN_LIST)
        val items = ArrayList<JsonElement>()
        while (lexer.peekNextToken() != TC_END_LIST) {
            items += read()
            if (!lexer.source.tryConsumeComma()) break
        }
        lexer.source.consumeNextToken(TC_END_LIST)
        return JsonArray(items)
    }

    companion object {
        private const val TC_COLON: Byte = 5
        private const val TC_BEGIN_OBJ: Byte = 6
        private const val TC_END_OBJ: Byte = 7
        private const val TC_BEGIN_LIST: Byte = 8
        private const val TC_END_LIST: Byte = 9

        fun readObject(reader: JsonStreamReader, scope: DeepRecursiveScope<Unit, JsonElement>): JsonElement {
            val lexer = reader.lexer.source
            lexer.consumeNextToken(TC_BEGIN_OBJ)
            val members = LinkedHashMap<String, JsonElement>()
            while (lexer.peekNextToken() != TC_END_OBJ) {
                val key = lexer.consumeString()
                lexer.consumeNextToken(TC_COLON)
                members[key] = reader.read()
                if (!lexer.tryConsumeComma()) break
            }
            lexer.consumeNextToken(TC_END_OBJ)
            return JsonObject(members)
        }
    }
}

/** The lexer's token look-ahead and failure, as ReadJsonElement reads them. */
class JsonTokens internal constructor(internal val source: AbstractJsonLexer) {
    fun peekNextToken(): Byte = source.peekNextToken()

    fun fail(message: String): Nothing = source.fail(message, source.currentPosition, "")
}
