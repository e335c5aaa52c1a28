// kotlinx.serialization.internal.GeneratedSerializer under its minified name.
package P2;

import kotlinx.serialization.internal.GeneratedSerializer;

public interface D_2<T> extends GeneratedSerializer<T> {
}
