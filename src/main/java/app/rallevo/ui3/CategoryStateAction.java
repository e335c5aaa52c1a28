/*
 * Runs one of three category changes against the AgendaStore, picked by the variant fixed at
 * construction. Variants 0 and 1 commit an UpdateFunction for the category id with first argument
 * -1 and 1 respectively. Any other variant commits an ActivityUpdate2 carrying the category id,
 * its parent id and the store. Every branch commits through commitWithDefaults$default with false,
 * false and a last argument of 3.
 */
package app.rallevo.ui3;

import app.rallevo.serial2.AbstractValueDecoder;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.Category;
import app.rallevo.ui2.ActivityUpdate2;
import app.rallevo.ui2.UpdateFunction;
import kotlin.Unit;
import q2.Function0;
import r2.Intrinsics;

import java.util.List;

public final class CategoryStateAction implements Function0 {
    /**
     * 0 and 1 select the UpdateFunction branches; every other value, for example 2, selects the
     * default branch.
     */
    public final int variant;
    public final AgendaStore store;
    public final Category category;

    public CategoryStateAction(AgendaStore agendaStore, Category category, int n) {
        this.variant = n;
        this.store = agendaStore;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                Category cat = this.category;
                AgendaStore store = this.store;
                // The parent is read from the latest data snapshot, not from the captured category;
                // its activities move there (Unclassified for a top-level category).
                List categories = ((AppData) store.dataFlow.getValue()).categories;
                String catId = cat.id;
                // The id is looked up in the current category list; if no category matches, the
                // parent id passed on is null.
                Category found = AbstractValueDecoder.findCategory(catId, categories);
                String name = found != null ? found.parentId : null;
                Intrinsics.checkNotNullParameter(catId, "id");
                // Only the default branch returns what commitWithDefaults$default returns, while
                // cases 0 and 1 discard it and return Unit.
                return AgendaStore.commitWithDefaults$default(store, false, false, new ActivityUpdate2(catId, name, store), 3);
            }
            case 0: {
                Category category = this.category;
                AgendaStore store = this.store;
                String catId = category.id;
                Intrinsics.checkNotNullParameter(catId, "id");
                // Case 0 differs from case 1 only in passing -1 where case 1 passes 1.
                AgendaStore.commitWithDefaults$default(store, false, false, new UpdateFunction(-1, 0, catId), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                Category category = this.category;
                AgendaStore store = this.store;
                String catId = category.id;
                Intrinsics.checkNotNullParameter(catId, "id");
                AgendaStore.commitWithDefaults$default(store, false, false, new UpdateFunction(1, 0, catId), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
