/*
 * Renders the filter block of an appointment log each time it is invoked with a composer and an
 * int of flags. It shows a from row and a to row, whose dates come from startDate and endDate
 * through formatter.formatShortDayMonth, then a four-entry status option list read from status,
 * then a search field read from query. Each handler is taken from composer.L(). It is replaced by
 * a new instance, which is handed to composer.h0, only when a composer check on its inputs is true
 * or L() returned m_2.a.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.MarkStatus;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import androidx.compose.runtime.MutableState;
import D.m_2;
import D.q_2;
import kotlin.Unit;
import e2.n_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import q2.Function2;
import r2.Intrinsics;

import java.time.LocalDate;
import java.util.List;

public final class AppointmentLogContent implements Function2 {
    public final LocalizedStrings strings;
    public final LocalizedFormatter formatter;
    public final HomeViewModel filters;
    public final MutableState startDate;
    public final MutableState endDate;
    public final MutableState status;
    public final MutableState query;

    public AppointmentLogContent(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, LocalizedFormatter localizedFormatter, LocalizedStrings localizedStrings, HomeViewModel homeViewModel) {
        this.strings = localizedStrings;
        this.formatter = localizedFormatter;
        this.filters = homeViewModel;
        this.startDate = mutableState;
        this.endDate = mutableState2;
        this.status = mutableState3;
        this.query = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        // Early exit applies only when the low two bits of the flags equal 2 and composer.C() is
        // true: flags 6 qualifies, since 6 & 3 = 2. In that case it calls composer.Q() and returns
        // without building any row.
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (composer.C()) {
                composer.Q();
                return Unit.INSTANCE;
            }
        }
        String fromLabel = this.strings.getFromLabel();
        LocalDate startValue = (LocalDate) this.startDate.getValue();
        Intrinsics.d(startValue, "access$AppointmentLog$lambda$4(...)");
        String formatShortDayMonth = this.formatter.formatShortDayMonth(startValue);
        composer.X(2030062272);
        // The from-row handler depends on filters and on both date states. A new DateRangeCallback
        // replaces the stored one if any of these checks is true or the slot held m_2.a; otherwise
        // the object from L() is used as it is.
        boolean zI = composer.i(this.filters) | composer.g(this.startDate) | composer.g(this.endDate);
        Object objL = composer.L();
        if ((zI || objL == m_2.a) != false) {
            objL = new DateRangeCallback(this.filters, this.startDate, this.endDate, 0);
            composer.h0(objL);
        }
        Function0 function0 = (Function0) objL;
        composer.q(false);
        ActivityScreensKt.LabeledRow(fromLabel, formatShortDayMonth, function0, null, "calendar", null, composer, 24576, 40);
        String toLabel = this.strings.getToLabel();
        String formatShortDayMonth2 = this.formatter.formatShortDayMonth((LocalDate) this.endDate.getValue());
        composer.X(2030065406);
        boolean zI2 = composer.i(this.filters) | composer.g(this.endDate) | composer.g(this.startDate);
        Object objL2 = composer.L();
        if ((zI2 || objL2 == m_2.a) != false) {
            // This uses the same constructor as the from row, but with the two date states swapped
            // and a last argument of 1 instead of 0. Keep that order when editing either call.
            objL2 = new DateRangeCallback(this.filters, this.endDate, this.startDate, 1);
            composer.h0(objL2);
        }
        Function0 function02 = (Function0) objL2;
        composer.q(false);
        ActivityScreensKt.LabeledRow(toLabel, formatShortDayMonth2, function02, null, "calendar", null, composer, 24576, 40);
        // A null entry stands for "all statuses"
        List listC2 = n_2.c2(new MarkStatus[]{null, MarkStatus.ATTENDED, MarkStatus.MISSED, MarkStatus.CANCELLED});
        // Labels line up by position with the status list above: index 0 pairs the all label with
        // null, and index 3 pairs the cancelled label with CANCELLED.
        List listC22 = n_2.c2(new String[]{this.strings.getAllLabel(), this.strings.getAttendedLabel(), this.strings.getDidNotAttendLabel(), this.strings.getCancelledLabel()});
        MutableState mutableState = this.status;
        MarkStatus selectedStatus = (MarkStatus) mutableState.getValue();
        composer.X(2030073073);
        boolean zG = composer.g(this.status);
        Object objL3 = composer.L();
        if ((zG || objL3 == m_2.a) != false) {
            objL3 = new ListItemSetter(listC2, this.status, 0);
            composer.h0(objL3);
        }
        composer.q(false);
        boolean z = false;
        // The selected index comes from List.indexOf, which uses equals and matches null, so a
        // null status selects index 0. A status not among the four entries gives -1.
        ActivityScreensKt.OptionList(listC22, listC2.indexOf(selectedStatus), (Function1) objL3, null, false, false, composer, 0, 56);
        String strValueOf = (String) this.query.getValue();
        composer.X(2030074536);
        boolean zG2 = composer.g(this.query);
        Object objL4 = composer.L();
        if ((zG2 || objL4 == m_2.a) != false) {
            objL4 = new StateSetter(this.query, 0);
            composer.h0(objL4);
        }
        Function1 function1 = (Function1) objL4;
        composer.q(false);
        // The placeholder is chosen by strings.isArabic(): the Arabic text when it is true, the
        // English text otherwise.
        String searchDateOrNotes = this.strings.isArabic() ? "بحث بالتاريخ أو الملاحظات" : "Search date or notes";
        ActivityScreensKt.ValueTextField(strValueOf, function1, null, searchDateOrNotes, 0, z, null, null, false, composer, 0, 500);
        return Unit.INSTANCE;
    }

}
