// kotlin.Deprecated (level HIDDEN, on generated serializer members) under its minified name; Java cannot write the real one without its message.
package d2;

public @interface c_2 {
}
