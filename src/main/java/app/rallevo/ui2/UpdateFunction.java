/*
 * Three updaters share one Function1, chosen by variant. Variant 0 moves a category among its
 * siblings by a signed offset and renumbers their order, and variant 1 sets or clears an
 * activity's flexible-day override. Any other variant sets a weekday in the notification settings.
 * Each returns a new value built with copy, except that variant 0 returns its input unchanged when
 * the move cannot be made.
 */
package app.rallevo.ui2;

import app.rallevo.core.Activity;
import app.rallevo.core.AppData;
import app.rallevo.core.Category;
import app.rallevo.core.DisplayPreferences;
import app.rallevo.core.NotifSettings;
import app.rallevo.serial2.AbstractValueDecoder;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import collections.CollectionUtils;
import collections.ListUtils;
import collections.MapUtils;
import collections.SequenceUtils;
import kotlin.enums.EnumEntries;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateFunction implements Function1 {
    /**
     * Selects the body; position is then an offset (0), a mode choice where 0 means none (1), or a
     * list index (default).
     */
    public final int variant;
    public final int position;
    public final Object subject;

    public UpdateFunction(int position, int variant, Object subject) {
        this.variant = variant;
        this.subject = subject;
        this.position = position;
    }

    /**
     * Fixes variant 1, with the activity whose override is edited.
     */
    public UpdateFunction(int position, Activity activity) {
        this.variant = 1;
        this.position = position;
        this.subject = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // subject is the id of the category to move. If it is not found, is not among its
                // parent's children, or the target index falls outside that sibling list, the
                // input AppData is returned as is.
                List<Category> list = ((AppData) obj).categories;
                String str = (String) this.subject;
                Category findCategory = AbstractValueDecoder.findCategory(str, list);
                if (findCategory != null) {
                    List<Category> findChildren = AbstractValueDecoder.findChildren(findCategory.parentId, list);
                    Iterator<Category> it = findChildren.iterator();
                    int i = 0;
                    int i2 = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i2 = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(it.next().id, str)) {
                            break;
                        }
                        i2++;
                    }
                    // Example: siblings A, B, C and moving C by -1 gives i2 = 2 and i3 = 1; remove
                    // then insert yields A, C, B, and the loop below numbers them 0, 1, 2.
                    int i3 = this.position + i2;
                    if (i2 >= 0 && i3 >= 0 && i3 < findChildren.size()) {
                        ArrayList reordered = CollectionUtils.toMutableList(findChildren);
                        reordered.add(i3, reordered.remove(i2));
                        ArrayList arrayList = new ArrayList(SequenceUtils.sizeOrDefault(reordered, 10));
                        for (Object obj2 : reordered) {
                            int i4 = i + 1;
                            if (i < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            arrayList.add(new Pair(((Category) obj2).id, Integer.valueOf(i)));
                            i = i4;
                        }
                        // Only siblings get a new order value, equal to their new index;
                        // categories outside the sibling list keep theirs.
                        Map positions = MapUtils.toMap(arrayList);
                        List<Category> list2 = list;
                        ArrayList arrayList2 = new ArrayList(SequenceUtils.sizeOrDefault(list2, 10));
                        for (Category category : list2) {
                            Integer num = (Integer) positions.get(category.id);
                            if (num != null) {
                                category = Category.copy$default(category, null, null, num.intValue(), false, null, null, null, 247);
                            }
                            arrayList2.add(category);
                        }
                        return AppData.copy((AppData) obj, null, arrayList2, null, null, null, null, null, null, null, null, 2043);
                    }
                }
                return (AppData) obj;
            case 1:
                DisplayPreferences displayPreferences = (DisplayPreferences) obj;
                Intrinsics.checkNotNullParameter(displayPreferences, "p");
                String str2 = ((Activity) this.subject).id;
                int i5 = this.position;
                Map map = displayPreferences.flexibleOverrides;
                Map updated;
                // Position 0 removes the override; position n from 1 stores FlexibleDayMode entry
                // n - 1, so position 1 picks the first mode, and a position past the last mode
                // throws from get.
                if (i5 == 0) {
                    updated = MapUtils.minus(str2, map);
                } else {
                    EnumEntries flexibleModes = app.rallevo.core.FlexibleDayMode.getEntries();
                    updated = MapUtils.plus(map, new Pair(str2, flexibleModes.get(i5 - 1)));
                }
                return DisplayPreferences.copy(displayPreferences, false, false, false, false, false, null, updated, false, false, false, false, false, false, false, false, 32703);
            default:
                // subject is a list of weekdays and position its index; the chosen day is written
                // into the copied settings.
                NotifSettings notifSettings = (NotifSettings) obj;
                Intrinsics.checkNotNullParameter(notifSettings, "it");
                return NotifSettings.copy$default(notifSettings, false, false, false, null, null, false, null, false, (DayOfWeek) ((List) this.subject).get(this.position), null, false, null, 0, false, 16127);
        }
    }
}
