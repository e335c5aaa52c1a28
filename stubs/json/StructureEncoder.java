// kotlinx.serialization.encoding.CompositeEncoder under another name; the same wrapper as R2.r_2.
package json;

public class StructureEncoder extends R2.r_2 {
    public StructureEncoder(kotlinx.serialization.encoding.CompositeEncoder real) {
        super(real);
    }
}
