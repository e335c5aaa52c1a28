// R8's merged iterator class (kotlin-stdlib) under a second invented name: the same walk as iteration.EnumIterator.
package iterators;

public class EnumIterator extends iteration.EnumIterator {
    public EnumIterator(int kind, Object entries) {
        super(kind, entries);
    }
}
