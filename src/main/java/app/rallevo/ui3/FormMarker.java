/*
 * Empty interface with no members, implemented by Form.
 */
package app.rallevo.ui3;

public interface FormMarker {
}
