/*
 * Fills a lazy list with $itemsCount + 4 rows whose items are consecutive integers starting at 0.
 * The rows are keyed through an ItemLookupCallback and drawn by a TimelineRowContent that also
 * gets the density, the original count, the item builder, the text styles and the colors.
 */
package app.rallevo.ui3;

import kotlin.Unit;
import L.a_2;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;

import java.util.ArrayList;

public final class LazyListContent implements Function1 {
    public final int $itemsCount;
    public final float $density;
    public final Function1 $itemBuilder;
    public final TextStyles $listState;
    public final AppColors $itemContent;

    public LazyListContent(int i, float f, Function1 function1, TextStyles textStyles, AppColors appColors) {
        this.$itemsCount = i;
        this.$density = f;
        this.$itemBuilder = function1;
        this.$listState = textStyles;
        this.$itemContent = appColors;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListBuilder = (LazyListScope) obj;
        int i = this.$itemsCount;
        // The list has four rows beyond the item count, so a count of 3 gives seven entries, 0
        // through 6. A count below -4 makes the ArrayList constructor throw.
        int i2 = i + 4;
        ArrayList arrayList = new ArrayList(i2);
        for (int i3 = 0; i3 < i2; i3++) {
            arrayList.add(Integer.valueOf(i3));
        }
        int size = arrayList.size();
        ItemLookupCallback itemKeys = new ItemLookupCallback(6, arrayList);
        TimelineRowContent timelineRowContent = new TimelineRowContent(arrayList, this.$density, i, this.$itemBuilder, this.$listState, this.$itemContent);
        lazyListBuilder.items(size, null, itemKeys, new a_2(-1091073711, timelineRowContent, true));
        return Unit.INSTANCE;
    }
}
