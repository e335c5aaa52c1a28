/*
 * get and j form a read/write pair for the same id. Both work on the receiver given to the r2.k_2
 * constructor, which they read back as g. The constructor takes flags first but passes it last to
 * super, and id is kept only in this class. Text properties take and return String, flag
 * properties take and return Boolean, and the last case takes a LayoutDirection.
 */
package app.rallevo.ui3;

// Property references to ActivityForm state and the layout direction, selected by id
public final class SettingsPropertyReference extends r2.k_2 {
    /**
     * Fixes which property get and j both touch; it is final, so one instance always addresses the
     * same property.
     */
    public final int id;

    public SettingsPropertyReference(int flags, int id, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object get() {
        // Ids 0 to 5 cast the receiver to ActivityForm, and other ids cast it to o0.s_2. A
        // receiver that does not match the id throws ClassCastException.
        switch (id) {
            case 0:
                return (String) ((ActivityForm) g).minValueText.getValue();
            case 1:
                return (String) ((ActivityForm) g).maxValueText.getValue();
            case 2:
                {
                    Boolean value = (Boolean) ((ActivityForm) g).abstainFlag.getValue();
                    // The unboxing call makes a null stored value throw NullPointerException here
                    // instead of being returned; cases 3 to 5 behave the same.
                    value.booleanValue();
                    return value;
                }
            case 3:
                {
                    Boolean value = (Boolean) ((ActivityForm) g).includeFlag.getValue();
                    value.booleanValue();
                    return value;
                }
            case 4:
                {
                    Boolean value = (Boolean) ((ActivityForm) g).monitorLimit.getValue();
                    value.booleanValue();
                    return value;
                }
            case 5:
                {
                    Boolean value = (Boolean) ((ActivityForm) g).marked.getValue();
                    value.booleanValue();
                    return value;
                }
            default:
                // Reached for any id above 5 or below 0; the receiver must then be an android
                // View.
                return o0.s_2.getLayoutDirection_2((android.view.View) g);
        }
    }

    @Override
    public final void j(Object o) {
        switch (id) {
            case 0:
                {
                    // Both casts come before any write, so a receiver or value of the wrong type
                    // throws ClassCastException and leaves minValueText unchanged.
                    ActivityForm settingsViewModel = (ActivityForm) this.g;
                    String str = (String) o;
                    settingsViewModel.getClass();
                    // minValueText is set only after r2.i_2.e returns for this string with the
                    // label "<set-?>"; case 1 follows the same order for maxValueText.
                    r2.i_2.e(str, "<set-?>");
                    settingsViewModel.minValueText.setValue(str);
                    return;
                }
            case 1:
                {
                    ActivityForm settingsViewModel = (ActivityForm) this.g;
                    String str = (String) o;
                    settingsViewModel.getClass();
                    r2.i_2.e(str, "<set-?>");
                    settingsViewModel.maxValueText.setValue(str);
                    return;
                }
            case 2:
                {
                    ActivityForm settingsViewModel = (ActivityForm) this.g;
                    Boolean b = (Boolean) o;
                    // b.getClass() throws NullPointerException on a null Boolean, so this path
                    // never stores null in abstainFlag; cases 3 to 5 guard the same way.
                    b.getClass();
                    settingsViewModel.abstainFlag.setValue(b);
                    return;
                }
            case 3:
                {
                    ActivityForm settingsViewModel = (ActivityForm) this.g;
                    Boolean b = (Boolean) o;
                    b.getClass();
                    settingsViewModel.includeFlag.setValue(b);
                    return;
                }
            case 4:
                {
                    ActivityForm settingsViewModel = (ActivityForm) this.g;
                    Boolean b = (Boolean) o;
                    b.getClass();
                    settingsViewModel.monitorLimit.setValue(b);
                    return;
                }
            case 5:
                {
                    ActivityForm settingsViewModel = (ActivityForm) this.g;
                    Boolean b = (Boolean) o;
                    b.getClass();
                    settingsViewModel.marked.setValue(b);
                    return;
                }
            default:
                // The new value is cast to LayoutDirection and passed, together with the receiver
                // cast to View, to o0.s_2.h.
                o0.s_2.h((android.view.View) this.g, (androidx.compose.ui.unit.LayoutDirection) o);
                return;
        }
    }
}
