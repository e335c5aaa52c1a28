/*
 * Opens a new sheet. Each call builds a ScreenBody from the captured state, wraps it in an L.a_2
 * spec and then a Filters entry, and appends that entry to the view model's sheetStack.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

/** Pushes a new sheet with the screen body onto the screen's sheet stack. */
public final class ScreenRegistrar implements Function0 {
    public final HomeViewModel screen;

    public final List items;

    public final LocalizedStrings state;

    public final DayContext filter;

    public final Activity activity;

    public final LocalizedFormatter dateFormat;

    public final androidx.compose.runtime.MutableState firstState;

    public final androidx.compose.runtime.MutableState secondState;

    public final androidx.compose.runtime.MutableState thirdState;

    /**
     * The arguments arrive in a different order from the fields, but each is stored under its own
     * name and handed to ScreenBody in constructor order.
     */
    public ScreenRegistrar(androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState secondState, androidx.compose.runtime.MutableState thirdState, DayContext filter, LocalizedFormatter dateFormat, LocalizedStrings state, Activity activity, HomeViewModel screen, List items) {
        this.screen = screen; this.items = items; this.state = state; this.filter = filter; this.activity = activity; this.dateFormat = dateFormat; this.firstState = firstState; this.secondState = secondState; this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        ScreenBody body = new ScreenBody(firstState, secondState, thirdState, filter, dateFormat, state, activity, screen, items);
        L.a_2 spec = new L.a_2(236844726, body, true);
        Filters sheetState = new Filters(spec);
        // The stack is not checked first, so calling this twice pushes two separate sheets, one on
        // top of the other.
        screen.sheetStack.add(sheetState);
        return Unit.INSTANCE;
    }
}
