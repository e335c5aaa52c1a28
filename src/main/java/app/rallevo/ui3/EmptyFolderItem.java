/*
 * Draws one lazy-list item holding an empty state with the "folder" icon name. Its title depends
 * on hasFilter and the language, while its body is always the "no activities in this category yet"
 * pair.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.Components;
import app.rallevo.ui2.LocalizedStrings;

public final class EmptyFolderItem implements q2.f_2 {
    public final boolean hasFilter;
    public final LocalizedStrings strings;

    public EmptyFolderItem(boolean hasFilter, LocalizedStrings strings) {
        this.hasFilter = hasFilter;
        this.strings = strings;
    }

    @Override
    public final Object f(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
        D.q_2 composer = (D.q_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        r2.i_2.e(item, "$this$item");
        // Flags whose low bits mask to 16 let composer.C() skip drawing: composer.Q() runs and
        // Unit is returned.
        if ((intValue & 17) == 16) {
            if (composer.C()) {
                composer.Q();
                return kotlin.Unit.INSTANCE;
            }
        }
        boolean hasFilter = this.hasFilter;
        LocalizedStrings localizedStrings = this.strings;
        // With a filter, Arabic gets the Arabic "no matching projects" title and any other
        // language the English one. Without a filter, the title comes from the Arabic/English
        // "Categories" pair passed to text().
        Components.EmptyState("folder",
                hasFilter && localizedStrings.isArabic()
                        ? "لا مشروعات مطابقة"
                        : hasFilter ? "No matching projects"
                        : localizedStrings.text("التصنيفات", "Categories"),
                localizedStrings.text("لا أنشطة في هذا التصنيف بعد", "No activities in this category yet"),
                null, null, composer, 6, 24);
        return kotlin.Unit.INSTANCE;
    }
}
