/*
 * Three-argument callback that shows a Category's description. Mode 0 draws the text itself inside
 * a ColumnScope receiver. Any other mode, used with a LazyItemScope receiver, builds a mode-0
 * instance over the same Category and passes it, through L.b_2.c, as the content of a
 * TitledContainer whose first two arguments are null.
 */
package app.rallevo.ui3;

import app.rallevo.core.Category;
import app.rallevo.ui2.ActivityScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryHeader implements Function3 {
    public final int mode;
    public final Category category;

    public CategoryHeader(Category category, int mode) {
        this.mode = mode;
        this.category = category;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                androidx.compose.foundation.layout.ColumnScope Panel = (androidx.compose.foundation.layout.ColumnScope) receiver;
                D.q_2 composer = (D.q_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Throws if the receiver is null, before anything is drawn.
                Intrinsics.checkNotNullParameter(Panel, "$this$Panel");
                // When (changed & 17) equals 16 and composer.C() is true, only composer.Q() runs
                // and the description is not drawn again.
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.Q();
                } else {
                    AppTheme.StyledText(category.description, null, null, 0L, 0, null, composer, 0, 62);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                D.q_2 composer = (D.q_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.Q();
                } else {
                    // A fresh mode-0 instance is created on each pass through this branch, always
                    // over the same Category.
                    CategoryHeader categoryHeader1 = new CategoryHeader(category, 0);
                    ActivityScreensKt.TitledContainer(null, null, L.b_2.c(988851440, categoryHeader1, composer), composer, 384, 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
