/*
 * Fills a sheet column with one of five layouts picked by kind. Kind 0 is a confirm prompt with
 * Cancel and confirm buttons, and 1 offers two ways to copy an appointment. Kind 2 shows a filter
 * panel with Close, 3 a form with an optional Done, and any other kind lists an activity's log
 * entries within a date range plus an Add entry button. The data field is cast to the type each
 * layout expects (ConfirmRequest, Filters, FormOptions or EntriesKey), so kind and data must agree
 * or the cast throws ClassCastException. Every handler acts on the HomeViewModel, either as a
 * closeSheet reference or as a DayAction, EntryAction or AddEntryAction.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.ScheduleUtilsKt;
import app.rallevo.core.LogEntry;
import app.rallevo.ui2.Components;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.SheetOptions;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;

public final class SheetContent implements q2.f_2 {
    /**
     * Values 0 to 3 select the matching case. Every other value, negatives included, falls through
     * to the entries list.
     */
    public final int kind;
    public final LocalizedStrings strings;
    public final HomeViewModel sheet;
    public final EmptyMarker data;

    /**
     * Fixes kind at 1, the copy-options layout, which uses data only as an argument to DayAction.
     */
    public SheetContent(LocalizedStrings strings, HomeViewModel sheet, EmptyMarker data) {
        this.kind = 1;
        this.strings = strings;
        this.sheet = sheet;
        this.data = data;
    }

    public SheetContent(EmptyMarker data, LocalizedStrings strings, HomeViewModel sheet, int kind) {
        this.kind = kind;
        this.data = data;
        this.strings = strings;
        this.sheet = sheet;
    }

    @Override
    public final Object f(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope SheetFrame = (androidx.compose.foundation.layout.ColumnScope) receiver;
        D.q_2 composer = (D.q_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        r2.i_2.e(SheetFrame, "$this$SheetFrame");
        // When the flags mask to 16 and composer.C() is true, composer.Q() runs and nothing in the
        // switch is drawn.
        if ((intValue & 17) == 16) {
            if (composer.C()) {
                composer.Q();
                return kotlin.Unit.INSTANCE;
            }
        }
        LocalizedStrings localizedStrings = this.strings;
        HomeViewModel screenHost = this.sheet;
        EmptyMarker emptyMarker = this.data;
        switch (this.kind) {
            case 0: {
                // Supplies both the muted message text and the label of the confirm button.
                ConfirmRequest confirmRequest = (ConfirmRequest) emptyMarker;
                AppTheme.Text(confirmRequest.message, null,
                        ((TextStyles) composer.l(AppTheme.LocalTypography)).body,
                        ((AppColors) composer.l(AppTheme.LocalColors)).muted, 0, null, composer, 0, 50);
                androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0F);
                androidx.compose.ui.layout.MeasurePolicy measurePolicy = t.N_2.a(t.j_2.h(10), P.b_2.o, composer, 6);
                int compoundKey = composer.P;
                androidx.compose.runtime.CompositionLocalMap localMap = composer.n();
                androidx.compose.ui.Modifier modifier = P.a_2.d(composer, rowModifier);
                n0.j_2.e.getClass();
                kotlin.jvm.functions.Function0 factory = n0.i_2.b;
                composer.b0();
                if (composer.O_3) {
                    composer.m(factory);
                } else {
                    composer.k0();
                }
                D.e_2.Y(composer, measurePolicy, n0.i_2.e);
                D.e_2.Y(composer, localMap, n0.i_2.d);
                kotlin.jvm.functions.Function2 setKeyHash = n0.i_2.f;
                if (composer.O_3 || !r2.i_2.a(composer.L(), compoundKey)) {
                    l1.G_2.j(compoundKey, composer, compoundKey, setKeyHash);
                }
                D.e_2.Y(composer, modifier, n0.i_2.c);
                t.P_2 rowScope = t.P_2.a;
                String cancelLabel = localizedStrings.text("إلغاء", "Cancel");
                composer.X(553547010);
                boolean invalid = composer.i(screenHost);
                Object cached = composer.L();
                D.Z_2 empty = D.m_2.a;
                // A new closeSheet reference on screenHost is built only when
                // composer.i(screenHost) is true or composer.L() returned D.m_2.a. The new object
                // is passed to composer.h0; otherwise the object from composer.L() is reused. The
                // other handlers in this method follow the same pattern.
                if (invalid || cached == empty) {
                    cached = new U.e_2(0, screenHost, HomeViewModel.class, "closeSheet", "closeSheet()V", 0, 24);
                    composer.h0(cached);
                }
                r2.g_2 onCancel = (r2.g_2) cached;
                composer.q(false);
                // Cancel and confirm both receive rowScope.a(1.0F, true), so the two buttons get
                // identical arguments within the row.
                Components.SecondaryButton(cancelLabel, (kotlin.jvm.functions.Function0) onCancel, rowScope.a(1.0F, true), null, null, composer, 0, 24);
                composer.X(553549825);
                // The non-short-circuit | makes both composer.i calls run every time, even when
                // the first one is already true. A different request object or host therefore
                // yields a fresh DayAction with code 0.
                boolean invalidConfirm = composer.i(screenHost) | composer.i(emptyMarker);
                Object cachedConfirm = composer.L();
                if (invalidConfirm || cachedConfirm == empty) {
                    cachedConfirm = new DayAction(0, emptyMarker, screenHost);
                    composer.h0(cachedConfirm);
                }
                kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) cachedConfirm;
                composer.q(false);
                androidx.compose.ui.Modifier confirmModifier = rowScope.a(1.0F, true);
                Components.PrimaryButton(confirmRequest.confirmLabel, onConfirm, confirmModifier, null, false, composer, 0, 24);
                composer.q(true);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // Both rows build a DayAction on the same data and host, code 1 for the single
                // appointment and code 2 for the series. What each code does is decided inside
                // DayAction.
                String singleLabel = localizedStrings.isArabic()
                        ? "موعد واحد في التاريخ المختار"
                        : "Single appointment on selected date";
                composer.X(-1991220996);
                boolean invalid = composer.i(screenHost) | composer.i(emptyMarker);
                Object cached = composer.L();
                D.Z_2 empty = D.m_2.a;
                if (invalid || cached == empty) {
                    cached = new DayAction(1, emptyMarker, screenHost);
                    composer.h0(cached);
                }
                kotlin.jvm.functions.Function0 onSingle = (kotlin.jvm.functions.Function0) cached;
                composer.q(false);
                SheetOptions.OptionRow("calendar", singleLabel, onSingle, null, composer, 6, 8);
                String seriesLabel = localizedStrings.isArabic()
                        ? "نسخ سلسلة التكرار"
                        : "Copy recurring series";
                composer.X(-1991216805);
                boolean invalidSeries = composer.i(screenHost) | composer.i(emptyMarker);
                Object cachedSeries = composer.L();
                if (invalidSeries || cachedSeries == empty) {
                    cachedSeries = new DayAction(2, emptyMarker, screenHost);
                    composer.h0(cachedSeries);
                }
                kotlin.jvm.functions.Function0 onSeries = (kotlin.jvm.functions.Function0) cachedSeries;
                composer.q(false);
                SheetOptions.OptionRow("repeat", seriesLabel, onSeries, null, composer, 6, 8);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ((Filters) emptyMarker).content.h(composer, 0);
                String closeLabel = localizedStrings.closeLabel();
                composer.X(-1991200221);
                boolean invalid = composer.i(screenHost);
                Object cached = composer.L();
                if (invalid || cached == D.m_2.a) {
                    cached = new U.e_2(0, screenHost, HomeViewModel.class, "closeSheet", "closeSheet()V", 0, 27);
                    composer.h0(cached);
                }
                r2.g_2 onClose = (r2.g_2) cached;
                composer.q(false);
                Components.PrimaryButton(closeLabel, (kotlin.jvm.functions.Function0) onClose, null, null, false, composer, 0, 28);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                FormOptions formOptions = (FormOptions) emptyMarker;
                formOptions.content.h(composer, 0);
                // When showDone is false, this case adds no closing button, and the sheet shows
                // only the form content.
                if (formOptions.showDone) {
                    String str = localizedStrings.isArabic() ? "تم" : "Done";
                    composer.X(-1991195133);
                    boolean invalid = composer.i(screenHost);
                    Object cached = composer.L();
                    if (invalid || cached == D.m_2.a) {
                        cached = new U.e_2(0, screenHost, HomeViewModel.class, "closeSheet", "closeSheet()V", 0, 29);
                        composer.h0(cached);
                    }
                    r2.g_2 onDone = (r2.g_2) cached;
                    composer.q(false);
                    Components.PrimaryButton(str, (kotlin.jvm.functions.Function0) onDone, null, null, false, composer, 0, 28);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                DayContext dayContext = AppLocals.dayContext(composer);
                LocalizedFormatter localizedFormatter = AppLocals.formatter(composer);
                EntriesKey entriesKey = (EntriesKey) emptyMarker;
                // An activityId that findActivity cannot resolve leaves the sheet empty. The
                // composer.X and composer.q(false) pair around the list only runs when the
                // activity exists.
                Activity activity = dayContext.findActivity(entriesKey.activityId);
                if (activity != null) {
                    composer.X(-1991184781);
                    Iterable iterable = dayContext.getLog(activity.id).entries;
                    ArrayList arrayList = new ArrayList<>();
                    // Both bounds are inclusive: an entry dated exactly entriesKey.from or
                    // entriesKey.to is kept. Entries keep the order of the log's entries iterable.
                    for (Object item : iterable) {
                        LocalDate date = ((LogEntry) item).date;
                        if (((Comparable) date).compareTo(entriesKey.from) >= 0
                                && ((Comparable) date).compareTo(entriesKey.to) <= 0) {
                            arrayList.add(item);
                        }
                    }
                    Iterator it = arrayList.iterator();
                    D.Z_2 empty = D.m_2.a;
                    while (it.hasNext()) {
                        LogEntry logEntry = (LogEntry) it.next();
                        String dateText = localizedFormatter.formatDate(logEntry.date);
                        double amount = logEntry.amount;
                        // The title joins the formatted date and the amount with " · ". The amount
                        // is formatted with the measure and unit recorded on the entry itself, not
                        // with the activity's current ones.
                        String title = A1.d_2.u(dateText, " · ",
                                localizedFormatter.formatAmount(logEntry.recordedMeasure, logEntry.recordedUnit, amount));
                        String entryLabel = ScheduleUtilsKt.describeEntry(logEntry, localizedStrings.language);
                        String note = logEntry.note;
                        // A note for which z2.m_2.M is true becomes null before entryLabel and
                        // note go through e2.l_2.T0. The result is passed to e2.m_2.D2 with " · ".
                        if (z2.m_2.M(note)) {
                            note = null;
                        }
                        String subtitle = e2.m_2.D2(e2.l_2.T0(new String[]{entryLabel, note}), " · ", null, null, null, 62);
                        // Each entry gets its own EntryAction with code 3. It is rebuilt when the
                        // check on host, activity or that entry is true, and every loop pass uses
                        // the same composer.X key.
                        composer.X(-1991175300);
                        boolean invalid = composer.i(screenHost) | composer.i(activity) | composer.i(logEntry);
                        Object cached = composer.L();
                        if (invalid || cached == empty) {
                            cached = new EntryAction(screenHost, activity, logEntry, 3);
                            composer.h0(cached);
                        }
                        kotlin.jvm.functions.Function0 onEdit = (kotlin.jvm.functions.Function0) cached;
                        composer.q(false);
                        Components.ListRow(title, subtitle, onEdit, null, "pencil", null, composer, 24576, 40);
                    }
                    composer.q(false);
                    String str3 = localizedStrings.text("إضافة تسجيل", "Add entry");
                    composer.X(-1991170545);
                    // The Add handler is rebuilt when any of host, activity, the EntriesKey or
                    // dayContext triggers composer.i. The new AddEntryAction is stored with
                    // composer.h0 before being used.
                    boolean invalidAdd = composer.i(screenHost) | composer.i(activity) | composer.i(emptyMarker) | composer.i(dayContext);
                    Object cachedAdd = composer.L();
                    if (invalidAdd || cachedAdd == empty) {
                        AddEntryAction action = new AddEntryAction(screenHost, activity, emptyMarker, dayContext, 1);
                        composer.h0(action);
                        cachedAdd = action;
                    }
                    kotlin.jvm.functions.Function0 onAdd = (kotlin.jvm.functions.Function0) cachedAdd;
                    composer.q(false);
                    Components.PrimaryButton(str3, onAdd, null, null, false, composer, 0, 28);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
