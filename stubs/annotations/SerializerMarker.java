// kotlin.Deprecated (level HIDDEN, on generated serializer members) under an invented name.
package annotations;

public @interface SerializerMarker {
}
