// kotlinx.serialization.encoding.CompositeEncoder under another name; the same wrapper as R2.r_2.
package json;

public class CompositeEncoder extends R2.r_2 {
    public CompositeEncoder(kotlinx.serialization.encoding.CompositeEncoder real) {
        super(real);
    }
}
