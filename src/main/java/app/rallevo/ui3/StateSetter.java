/*
 * Writes one incoming value into a Compose MutableState, with the expected type chosen by variant.
 * Variants 0, 3, 4, 6, 11, 21, 23 and 25 to 28 take a String; 1, 2, 8, 13, 14, 16 to 19 and 24 a
 * LocalDate; 12 and 22 a LocalTime; 5 a Set; 9 a Boolean; and 7, 10, 15, 20 and anything unlisted
 * an Integer. Most branches store the value as given, but 10 and 20 shift it down by one, and 16,
 * 19 and 24 ignore null.
 */
package app.rallevo.ui3;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Set;

public final class StateSetter implements q2.c_2 {
    public final int variant;
    /**
     * The single target shared by every branch; this class only overwrites it and never reads it
     * back.
     */
    public final androidx.compose.runtime.MutableState state;

    public StateSetter(androidx.compose.runtime.MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object i(Object obj) {
        // Every branch returns kotlin.Unit.INSTANCE; a value of the wrong type for the variant
        // throws ClassCastException before the state changes.
        switch (this.variant) {
            case 0:
                {
                    // A null String passes the cast and is stored as null.
                    String str = (String) obj;
                    this.state.setValue(str);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    // Date branches without a null check, such as this one, overwrite the state
                    // with null when obj is null.
                    LocalDate localDate = (LocalDate) obj;
                    this.state.setValue(localDate);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    LocalDate localDate = (LocalDate) obj;
                    this.state.setValue(localDate);
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    String str = (String) obj;
                    this.state.setValue(str);
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    String str = (String) obj;
                    this.state.setValue(str);
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    // Any Set implementation passes the cast; the element types are not checked
                    // here.
                    Set set = (Set) obj;
                    this.state.setValue(set);
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    String str = (String) obj;
                    this.state.setValue(str);
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    // Integer variants 7 and 15 and the default store a null as null, unlike 10
                    // and 20.
                    Integer integer = (Integer) obj;
                    this.state.setValue(integer);
                    return kotlin.Unit.INSTANCE;
                }
            case 8:
                {
                    LocalDate localDate = (LocalDate) obj;
                    this.state.setValue(localDate);
                    return kotlin.Unit.INSTANCE;
                }
            case 9:
                {
                    // The Boolean is stored boxed, as received, and a null is stored too.
                    Boolean bool = (Boolean) obj;
                    this.state.setValue(bool);
                    return kotlin.Unit.INSTANCE;
                }
            // An incoming 3 is stored as 2 and 1 as 0; a null obj throws NullPointerException at
            // intValue() instead of being stored.
            case 10:
                {
                    // stored zero-based
                    Integer integer = ((Integer) obj).intValue() - 1;
                    this.state.setValue(integer);
                    return kotlin.Unit.INSTANCE;
                }
            case 11:
                {
                    String str = (String) obj;
                    this.state.setValue(str);
                    return kotlin.Unit.INSTANCE;
                }
            case 12:
                {
                    // LocalTime values for variants 12 and 22 are stored as given, null included.
                    LocalTime localTime = (LocalTime) obj;
                    this.state.setValue(localTime);
                    return kotlin.Unit.INSTANCE;
                }
            case 13:
                {
                    LocalDate localDate = (LocalDate) obj;
                    this.state.setValue(localDate);
                    return kotlin.Unit.INSTANCE;
                }
            case 14:
                {
                    LocalDate localDate = (LocalDate) obj;
                    this.state.setValue(localDate);
                    return kotlin.Unit.INSTANCE;
                }
            case 15:
                {
                    Integer integer = (Integer) obj;
                    this.state.setValue(integer);
                    return kotlin.Unit.INSTANCE;
                }
            // A null date leaves the state at its previous value instead of clearing it; a
            // non-null date is stored as in the other date branches.
            case 16:
                {
                    LocalDate localDate = (LocalDate) obj;
                    if (localDate != null) {
                        this.state.setValue(localDate);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 17:
                {
                    LocalDate localDate = (LocalDate) obj;
                    this.state.setValue(localDate);
                    return kotlin.Unit.INSTANCE;
                }
            case 18:
                {
                    LocalDate localDate = (LocalDate) obj;
                    this.state.setValue(localDate);
                    return kotlin.Unit.INSTANCE;
                }
            // Same null rule as variant 16.
            case 19:
                {
                    LocalDate localDate2 = (LocalDate) obj;
                    if (localDate2 != null) {
                        this.state.setValue(localDate2);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Like variant 10, 5 is stored as 4; the int result is boxed to Integer because
            // setValue takes an Object.
            case 20:
                {
                    // stored zero-based
                    int value = ((Integer) obj).intValue() - 1;
                    this.state.setValue(value);
                    return kotlin.Unit.INSTANCE;
                }
            case 21:
                {
                    String str = (String) obj;
                    this.state.setValue(str);
                    return kotlin.Unit.INSTANCE;
                }
            case 22:
                {
                    LocalTime localTime = (LocalTime) obj;
                    this.state.setValue(localTime);
                    return kotlin.Unit.INSTANCE;
                }
            case 23:
                {
                    String str = (String) obj;
                    this.state.setValue(str);
                    return kotlin.Unit.INSTANCE;
                }
            // Same null rule as variants 16 and 19.
            case 24:
                {
                    LocalDate localDate = (LocalDate) obj;
                    if (localDate != null) {
                        this.state.setValue(localDate);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 25:
                {
                    String str = (String) obj;
                    this.state.setValue(str);
                    return kotlin.Unit.INSTANCE;
                }
            case 26:
                {
                    String str = (String) obj;
                    this.state.setValue(str);
                    return kotlin.Unit.INSTANCE;
                }
            case 27:
                {
                    String str = (String) obj;
                    this.state.setValue(str);
                    return kotlin.Unit.INSTANCE;
                }
            case 28:
                {
                    String str = (String) obj;
                    this.state.setValue(str);
                    return kotlin.Unit.INSTANCE;
                }
            // Variants above 28 and negative variants all land here and expect an Integer.
            default:
                {
                    Integer integer = (Integer) obj;
                    this.state.setValue(integer);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
