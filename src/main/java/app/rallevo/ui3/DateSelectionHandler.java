/*
 * Passes a picked date, together with the editor state captured at construction, to
 * ActivityEditorScreen.applyUnitChange.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.Draft;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.time.LocalDate;
import java.util.List;

/** Handles a picked date by passing it with the editor state to the editor screen. */
public final class DateSelectionHandler implements Function1 {
    public final LocalDate date;
    public final boolean inEdit;

    public final List items;

    public final ActivityForm settings;

    public final LocalizedStrings state;

    public final Draft draft;

    public final Activity activity;

    public final DayContext filter;

    public final HomeViewModel screen;

    public final androidx.compose.runtime.MutableState listState;

    public final Form options;

    /**
     * Each argument is held as given and never replaced. The same list, form, draft and
     * MutableState objects reach applyUnitChange on every call, so each call works on whatever
     * those objects hold when a date is picked.
     */
    public DateSelectionHandler(LocalDate date, boolean inEdit, List items, ActivityForm settings, LocalizedStrings state, Draft draft, Activity activity, DayContext filter, HomeViewModel screen, androidx.compose.runtime.MutableState listState, Form options) {
        this.date = date; this.inEdit = inEdit; this.items = items; this.settings = settings; this.state = state; this.draft = draft; this.activity = activity; this.filter = filter; this.screen = screen; this.listState = listState; this.options = options;
    }

    @Override
    public final Object invoke(Object picked) {
        // The picked value must be a LocalDate or the cast throws. It goes last, after the
        // captured date, so applyUnitChange receives both the earlier date and the newly picked
        // one.
        LocalDate current = (LocalDate) picked;
        ActivityEditorScreen.applyUnitChange(date, inEdit, items, settings, state, draft, activity, filter, screen, listState, options, current);
        return Unit.INSTANCE;
    }
}
