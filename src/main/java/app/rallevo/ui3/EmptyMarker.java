/*
 * Declares an interface with no methods or constants.
 */
package app.rallevo.ui3;

public interface EmptyMarker {
}
