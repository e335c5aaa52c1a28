// kotlin.Deprecated (level HIDDEN, on generated serializer members) under an invented name.
package support;

public @interface Generated {
}
