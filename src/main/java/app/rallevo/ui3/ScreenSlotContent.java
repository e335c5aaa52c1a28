/*
 * Supplies fixed content lambdas for lazy-list items and for bar or container slots, with one
 * stateless shared instance per id. Each call casts its three arguments to a receiver scope, a
 * composer and an int of changed flags, and passes the receiver to r2.i_2.e with a name string. It
 * then either emits content or calls composer.Q(). Ids 0 to 4 and 9 draw something, while 5 to 8
 * emit nothing in either branch.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;

/**
 * One shared instance per id. The first argument's type depends on the id: androidx.compose.foundation.lazy.LazyItemScope for 0 to 4 and 9,
 * t.P_2 for 5 and 8, androidx.compose.foundation.layout.BoxScope for 6, androidx.compose.foundation.layout.ColumnScope for 7; a receiver of another type throws
 * ClassCastException.
 */
public final class ScreenSlotContent implements q2.f_2 {
    /**
     * Picks the case in f. It is fixed at construction, so each SLOT_n always draws the same
     * content.
     */
    public final int id;
    public static final ScreenSlotContent SLOT_0 = new ScreenSlotContent(0);
    public static final ScreenSlotContent SLOT_1 = new ScreenSlotContent(1);
    public static final ScreenSlotContent SLOT_2 = new ScreenSlotContent(2);
    public static final ScreenSlotContent SLOT_3 = new ScreenSlotContent(3);
    public static final ScreenSlotContent SLOT_4 = new ScreenSlotContent(4);
    public static final ScreenSlotContent SLOT_5 = new ScreenSlotContent(5);
    public static final ScreenSlotContent SLOT_6 = new ScreenSlotContent(6);
    public static final ScreenSlotContent SLOT_7 = new ScreenSlotContent(7);
    public static final ScreenSlotContent SLOT_8 = new ScreenSlotContent(8);
    /**
     * SLOT_9, and any instance built with an id outside 0 to 8, reaches the default case and draws
     * EmptyState.
     */
    public static final ScreenSlotContent SLOT_9 = new ScreenSlotContent(9);

    /**
     * Public, so callers may build extra instances; equal ids behave the same as the shared ones.
     */
    public ScreenSlotContent(int id) {
        this.id = id;
    }

    /**
     * The third argument must be a Number, or the unboxing cast throws. Cases 5 and 8 cast the
     * receiver to RowScope.
     */
    @Override public final Object f(Object obj, Object obj2, Object obj3) {
        switch (id) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                D.q_2 composer = (D.q_2) obj2;
                int intValue = ((Number) obj3).intValue();
                r2.i_2.e(lazyItemScope, "$this$item");
                // Mask 17 keeps bits 1 and 16. Content is drawn when bit 1 is set, when bit 16 is
                // clear, or when composer.C() is false. Example: flags 16 give 16, so C() decides;
                // flags 17 give 17 and always draw; flags 0 always draw.
                if ((intValue & 17) != 16 || !composer.C()) {
                    ActivityViews.renderCalculating(composer, 0);
                } else {
                    composer.Q();
                }
                return kotlin.Unit.INSTANCE;
            // Cases 0, 1 and 2 have identical bodies and all show renderCalculating.
            case 1:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                D.q_2 composer2 = (D.q_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                r2.i_2.e(lazyItemScope2, "$this$item");
                if ((intValue2 & 17) != 16 || !composer2.C()) {
                    ActivityViews.renderCalculating(composer2, 0);
                } else {
                    composer2.Q();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope3 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                D.q_2 composer3 = (D.q_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                r2.i_2.e(lazyItemScope3, "$this$item");
                if ((intValue3 & 17) != 16 || !composer3.C()) {
                    ActivityViews.renderCalculating(composer3, 0);
                } else {
                    composer3.Q();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope4 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                D.q_2 composer4 = (D.q_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                r2.i_2.e(lazyItemScope4, "$this$item");
                if ((intValue4 & 17) != 16 || !composer4.C()) {
                    // The title is the Arabic string when the current locale reports isArabic, and
                    // the English one otherwise. ThemeText.Text gets the title style from
                    // LocalTextStyles through composer.l.
                    String str = AppLocale.current(composer4).isArabic() ? "الجدول الزمني" : "Timeline";
                    ThemeText.Text(str, null, ((TextStyles) composer4.l(ThemeText.LocalTextStyles)).title, 0L, 0, null, composer4, 0, 58);
                } else {
                    composer4.Q();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope5 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                D.q_2 composer5 = (D.q_2) obj2;
                int intValue5 = ((Number) obj3).intValue();
                r2.i_2.e(lazyItemScope5, "$this$item");
                if ((intValue5 & 17) != 16 || !composer5.C()) {
                    // The icon key is fixed, and the message comes from pick with the Arabic and
                    // English texts. The third text argument is empty.
                    ActivityScreensKt.IconMessage("calendar-check", AppLocale.current(composer5).pick("لا شيء مجدول لهذا اليوم", "Nothing scheduled for this day"), "", null, null, composer5, 390, 24);
                } else {
                    composer5.Q();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                androidx.compose.foundation.layout.RowScope topBarScope = (androidx.compose.foundation.layout.RowScope) obj;
                D.q_2 composer6 = (D.q_2) obj2;
                int intValue6 = ((Number) obj3).intValue();
                r2.i_2.e(topBarScope, "$this$TopBar");
                // Cases 5 to 8 have an empty drawing branch, so they only test the flags and may
                // call Q.
                if ((intValue6 & 17) != 16 || !composer6.C()) {
                } else {
                    composer6.Q();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                androidx.compose.foundation.layout.BoxScope sectionScope = (androidx.compose.foundation.layout.BoxScope) obj;
                D.q_2 composer7 = (D.q_2) obj2;
                int intValue7 = ((Number) obj3).intValue();
                // Cases 6, 7 and 8 pass "<this>" as the receiver name, while the item cases pass
                // "$this$item" and case 5 passes "$this$TopBar".
                r2.i_2.e(sectionScope, "<this>");
                if ((intValue7 & 17) != 16 || !composer7.C()) {
                } else {
                    composer7.Q();
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                androidx.compose.foundation.layout.ColumnScope containerScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                D.q_2 composer8 = (D.q_2) obj2;
                int intValue8 = ((Number) obj3).intValue();
                r2.i_2.e(containerScope, "<this>");
                if ((intValue8 & 17) != 16 || !composer8.C()) {
                } else {
                    composer8.Q();
                }
                return kotlin.Unit.INSTANCE;
            case 8:
                androidx.compose.foundation.layout.RowScope barScope = (androidx.compose.foundation.layout.RowScope) obj;
                D.q_2 composer9 = (D.q_2) obj2;
                int intValue9 = ((Number) obj3).intValue();
                r2.i_2.e(barScope, "<this>");
                if ((intValue9 & 17) != 16 || !composer9.C()) {
                } else {
                    composer9.Q();
                }
                return kotlin.Unit.INSTANCE;
            // Covers id 9 and any other id not matched above.
            default:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope6 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                D.q_2 composer10 = (D.q_2) obj2;
                int intValue10 = ((Number) obj3).intValue();
                r2.i_2.e(lazyItemScope6, "$this$item");
                if ((intValue10 & 17) != 16 || !composer10.C()) {
                    // EmptyState gets 0 as its changed flags, as renderCalculating does in cases 0
                    // to 2.
                    ActivityViews.EmptyState(composer10, 0);
                } else {
                    composer10.Q();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
