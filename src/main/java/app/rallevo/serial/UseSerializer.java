/*
 * Runtime-visible annotation naming the serializer class to use; defaults to KSerializer itself.
 */
package app.rallevo.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.serialization.KSerializer;

@Retention(RetentionPolicy.RUNTIME)
public @interface UseSerializer {
    Class with() default KSerializer.class;
}
