/*
 * Lazy-list item callback that draws the element of items at the given index. Kind 0 treats the
 * element as a GoalPeriod and draws it with ActivityScreensKt.periodProgress. Every other kind
 * treats it as a MakeupPeriod and draws it with ActivityScreensKt.PlanSummaryCard. Both branches
 * fold the item scope and index into the changed bits in the same way. The result then decides
 * between calling composer.Q and drawing the item.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.GoalPeriod;
import app.rallevo.ui2.MakeupPeriod;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ItemListRenderer extends Lambda implements Function4 {
	public final int kind;
	public final ArrayList items;

	public ItemListRenderer(int i, ArrayList arrayList) {
		super(4);
		this.kind = i;
		this.items = arrayList;
	}

	@Override
	public final Object invoke(Object receiver, Object index, Object composerArg, Object changedArg) {
		switch (kind) {
			case 0: {
				int _changed;
				final androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
				int intValue = ((Number) index).intValue();
				D.q_2 composer = (D.q_2) composerArg;
				int changed = ((Number) changedArg).intValue();
				// When bits 2 and 4 of changed are clear, 4 or 2 is added depending on composer.g
				// for the scope. When bits 16 and 32 are clear, 32 or 16 is added depending on
				// composer.e for the index. For example, changed = 146 keeps its value, and 146 &
				// 147 = 146, so the skip path is taken if composer.C is true. With changed = 0 and
				// both checks false, the value is 18, and 18 & 147 = 18, so the item is drawn.
				if ((changed & 6) == 0) {
					_changed = (composer.g(lazyItemScope) ? (char) 4 : 2) | changed;
				} else {
					_changed = changed;
				}
				if ((changed & 48) == 0) {
					_changed |= composer.e(intValue) ? (char) 32 : 16;
				}
				if ((_changed & 147) == 146 && composer.C()) {
					composer.Q();
				} else {
					// The element's runtime type must match kind or the cast fails, and an index
					// outside the list makes ArrayList.get throw IndexOutOfBoundsException.
					GoalPeriod goalPeriod = (GoalPeriod) this.items.get(intValue);
					composer.X(410834125);
					ActivityScreensKt.periodProgress(goalPeriod, composer, 0);
					composer.q(false);
				}
				return Unit.INSTANCE;
			}
			default: {
				int i;
				final androidx.compose.foundation.lazy.LazyItemScope lazyItemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
				int intValue2 = ((Number) index).intValue();
				D.q_2 composer2 = (D.q_2) composerArg;
				int changed2 = ((Number) changedArg).intValue();
				if ((changed2 & 6) == 0) {
					i = (composer2.g(lazyItemScope2) ? (char) 4 : 2) | changed2;
				} else {
					i = changed2;
				}
				if ((changed2 & 48) == 0) {
					i |= composer2.e(intValue2) ? (char) 32 : 16;
				}
				if ((i & 147) == 146 && composer2.C()) {
					composer2.Q();
				} else {
					MakeupPeriod makeupPeriod = (MakeupPeriod) this.items.get(intValue2);
					composer2.X(410914477);
					ActivityScreensKt.PlanSummaryCard(makeupPeriod, composer2, 0);
					composer2.q(false);
				}
				return Unit.INSTANCE;
			}
		}
	}
}
