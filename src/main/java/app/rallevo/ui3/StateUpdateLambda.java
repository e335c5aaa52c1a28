/*
 * A one-argument callback that writes into one captured Compose MutableState, with the tag picking
 * how the value is cast and stored. Most tags store the argument as it is. Tags 6 and 7 increment
 * an Integer, and tags 8 to 13 replace the Category held in the state with a copy carrying one new
 * value. Tags 3 and 12 turn an index into an entry of a list. Each write replaces the state's
 * value, so Compose readers of that state see the change.
 */
package app.rallevo.ui3;

import app.rallevo.core.Category;
import app.rallevo.core.ProjectState;

import java.time.LocalDate;
import java.time.LocalTime;

// Writes a callback's value into the captured state; the update is chosen by tag.
public final class StateUpdateLambda implements q2.c_2 {
    /**
     * Fixed at construction: 0 to 24 have cases, and any other value stores a String.
     */
    public final int tag;
    public final androidx.compose.runtime.MutableState state;

    /**
     * The type held by the state must match what the tag writes, for example a Category for tags 8
     * to 13; no check is made here.
     */
    public StateUpdateLambda(androidx.compose.runtime.MutableState mutableState, int i) {
        this.tag = i;
        this.state = mutableState;
    }

    @Override
    public final Object i(Object result) {
        switch (this.tag) {
            case 0:
                ((Integer) result).intValue();
                this.state.setValue((Integer) result);
                break;
            case 1:
                String it = (String) result;
                r2.i_2.e(it, "it");
                this.state.setValue(it);
                break;
            case 2:
                String it2 = (String) result;
                r2.i_2.e(it2, "it");
                this.state.setValue(it2);
                break;
            case 3:
                // The Integer is an index into SortOrder.options; index 0 stores its first entry.
                this.state.setValue((SortOrder) SortOrder.options.get(((Integer) result).intValue()));
                break;
            case 4:
                androidx.compose.ui.geometry.Offset tag = (androidx.compose.ui.geometry.Offset) result;
                // The offset is not stored; every call sets the state to true.
                this.state.setValue(Boolean.TRUE);
                break;
            case 5:
                ((Integer) result).intValue();
                this.state.setValue((Integer) result);
                break;
            case 6:
                ((Boolean) result).booleanValue();
                androidx.compose.runtime.MutableState tag2 = this.state;
                // Reads the current count and stores one more, so 4 becomes 5. The Boolean
                // argument is ignored, so every call increments.
                tag2.setValue(Integer.valueOf(((Number) tag2.getValue()).intValue() + 1));
                break;
            case 7:
                ((Boolean) result).booleanValue();
                androidx.compose.runtime.MutableState tag3 = this.state;
                tag3.setValue(Integer.valueOf(((Number) tag3.getValue()).intValue() + 1));
                break;
            case 8:
                String it3 = (String) result;
                r2.i_2.e(it3, "it");
                androidx.compose.runtime.MutableState tag4 = this.state;
                // Builds a new Category from the current one with only this value supplied, and
                // replaces the state with it rather than changing the old object.
                tag4.setValue(Category.copy$default((Category) tag4.getValue(), it3, null, 0, false, null, null, null, 253));
                break;
            case 9:
                int it4 = ((Integer) result).intValue();
                androidx.compose.runtime.MutableState tag5 = this.state;
                // Integer 1 maps to true, and any other value, 0 included, maps to false.
                tag5.setValue(Category.copy$default((Category) tag5.getValue(), null, null, 0, it4 == 1, null, null, null, 239));
                break;
            case 10:
                String it5 = (String) result;
                r2.i_2.e(it5, "it");
                androidx.compose.runtime.MutableState tag6 = this.state;
                tag6.setValue(Category.copy$default((Category) tag6.getValue(), null, null, 0, false, it5, null, null, 223));
                break;
            case 11:
                LocalDate it6 = (LocalDate) result;
                androidx.compose.runtime.MutableState tag7 = this.state;
                tag7.setValue(Category.copy$default((Category) tag7.getValue(), null, null, 0, false, null, it6, null, 191));
                break;
            case 12:
                int it7 = ((Integer) result).intValue();
                androidx.compose.runtime.MutableState tag8 = this.state;
                // The Integer is an index into ProjectState.projects; index 0 stores its first
                // entry.
                tag8.setValue(Category.copy$default((Category) tag8.getValue(), null, null, 0, false, null, null, (ProjectState) ProjectState.projects.get(it7), 127));
                break;
            case 13:
                String it8 = (String) result;
                androidx.compose.runtime.MutableState tag9 = this.state;
                // The String goes into the copy without a null check.
                tag9.setValue(Category.copy$default((Category) tag9.getValue(), null, it8, 0, false, null, null, null, 251));
                break;
            case 14:
                String it9 = (String) result;
                r2.i_2.e(it9, "it");
                this.state.setValue(it9);
                break;
            case 15:
                LocalDate it10 = (LocalDate) result;
                r2.i_2.e(it10, "it");
                this.state.setValue(it10);
                break;
            case 16:
                Long it11 = (Long) result;
                // Tags 16 to 18 store the Long as given, null included.
                this.state.setValue(it11);
                break;
            case 17:
                Long it12 = (Long) result;
                this.state.setValue(it12);
                break;
            case 18:
                Long it13 = (Long) result;
                this.state.setValue(it13);
                break;
            case 19:
                String it14 = (String) result;
                r2.i_2.e(it14, "it");
                this.state.setValue(it14);
                break;
            case 20:
                LocalDate it15 = (LocalDate) result;
                // Tags 20 and 22 ignore a null date and keep the previous value, while tag 21
                // stores null as given.
                if (it15 != null) {
                    this.state.setValue(it15);
                    break;
                }
                break;
            case 21:
                LocalDate it16 = (LocalDate) result;
                this.state.setValue(it16);
                break;
            case 22:
                LocalDate it17 = (LocalDate) result;
                if (it17 != null) {
                    this.state.setValue(it17);
                    break;
                }
                break;
            case 23:
                String it18 = (String) result;
                r2.i_2.e(it18, "it");
                this.state.setValue(it18);
                break;
            case 24:
                LocalTime it19 = (LocalTime) result;
                r2.i_2.e(it19, "it");
                this.state.setValue(it19);
                break;
            // Any tag above 24 or below 0 stores a String.
            default:
                String it20 = (String) result;
                r2.i_2.e(it20, "it");
                this.state.setValue(it20);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
