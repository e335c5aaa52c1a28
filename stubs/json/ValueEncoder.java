// kotlinx.serialization.encoding.CompositeEncoder under another name; the same wrapper as R2.r_2.
package json;

public class ValueEncoder extends R2.r_2 {
    public ValueEncoder(kotlinx.serialization.encoding.CompositeEncoder real) {
        super(real);
    }
}
