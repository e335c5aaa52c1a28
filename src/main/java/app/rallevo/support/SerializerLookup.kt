package app.rallevo.support

import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KType

/** The module's serializer for [type] through the library's public lookup: strict (throwing on a
 * type argument without a serializer) or lenient (null instead). */
internal fun SerializersModule.serializerByKTypeImpl(type: KType, failOnMissingTypeArgSerializer: Boolean): KSerializer<Any?>? =
    if (failOnMissingTypeArgSerializer) serializer(type) else serializerOrNull(type)
