/*
 * Draws one row of a lazy list for a given index, picking one of three row layouts by kind. invoke
 * receives the item scope, the index, the composer and a change mask, folds scope and index checks
 * into the mask and may return early. Otherwise it reads the element at that index from activities
 * and draws it. For kinds 0 and 1 the labels map is looked up by the activity's id and handler
 * serves as the date window; for other kinds each element is a MonitorCoverage and labels and
 * handler are passed on as strings and view model.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.MonitorCoverage;
import app.rallevo.ui2.ReportRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ActivityItemContent extends Lambda implements Function4 {
    public final int kind;
    public final List activities;
    public final Object labels;
    public final Object handler;

    /**
     * Argument order is list, labels, handler, kind; kind must agree with the element and map
     * types invoke casts to.
     */
    public ActivityItemContent(List list, Object obj, Object obj2, int i2) {
        super(4);
        this.kind = i2;
        this.activities = list;
        this.labels = obj;
        this.handler = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i2;
        int i3 = this.kind;
        List list = this.activities;
        androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        D.q_2 composer = (D.q_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Skip the item when neither the scope nor the index changed.
        if ((intValue2 & 6) == 0) {
            // Worked example: with an incoming mask of 0, a true g result adds 4 and a true e
            // result adds 32, giving 36; two false results give 2 and 16, giving 18.
            i2 = (composer.g(lazyItemScope) ? 4 : 2) | intValue2;
        } else {
            i2 = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            i2 |= composer.e(intValue) ? 32 : 16;
        }
        // Matching 146 under mask 147 needs bits 128, 16 and 2 set and bit 1 clear, so 36 or 18
        // alone never match; only an incoming mask carrying 128 can take the early return.
        if ((i2 & 147) == 146 && composer.C()) {
            composer.Q();
            return Unit.INSTANCE;
        }
        switch (i3) {
            case 0: {
                // A missing id in labels gives a null ReportRow, which is passed on as is.
                Activity activity = (Activity) list.get(intValue);
                composer.X(786323382);
                ActivityViews.ActivitySummary(activity, (ReportRow) ((Map) this.labels).get(activity.id), (DateWindow) this.handler, composer, 0);
                composer.q(false);
                break;
            }
            case 1: {
                Activity activity = (Activity) list.get(intValue);
                composer.X(414995348);
                // Same as kind 0, but labels must be a LinkedHashMap and the row is drawn with
                // ActivityHeader.
                ActivityScreensKt.ActivityHeader(activity, (ReportRow) ((LinkedHashMap) this.labels).get(activity.id), (DateWindow) this.handler, composer, 0);
                composer.q(false);
                break;
            }
            default: {
                // Here the list must be an ArrayList of MonitorCoverage; the container title comes
                // from the wrapped activity and its body is an InsightsPanel of kind 25.
                MonitorCoverage monitorCoverage = (MonitorCoverage) ((ArrayList) list).get(intValue);
                composer.X(415694832);
                ActivityScreensKt.TitledContainer(monitorCoverage.activity.title, null, L.b_2.c(-772067597, new InsightsPanel(monitorCoverage, (LocalizedStrings) this.labels, (HomeViewModel) this.handler, 25), composer), composer, 384, 2);
                composer.q(false);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
