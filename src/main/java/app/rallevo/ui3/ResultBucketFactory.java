/*
 * Builds one of three filtered sheets of Commitment items and pushes it onto
 * HomeViewModel.sheetStack when a runs. $t picks the bucket: 0 keeps completed items, 1 keeps
 * incomplete items with some progress, and any other value keeps incomplete items with none. Each
 * run copies the matching items into a new list, leaving $items unmodified, and adds one more
 * section to the stack.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.Commitment;
import app.rallevo.ui2.Str;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResultBucketFactory implements q2.a_2 {
    public final List $items;
    public final Str $r;
    public final int $t;
    public final HomeViewModel $this_result;

    public ResultBucketFactory(HomeViewModel uiHost, Str str, List list, int i) {
        this.$t = i;
        this.$this_result = uiHost;
        this.$r = str;
        this.$items = list;
    }

    @Override
    public final Object a() {
        switch (this.$t) {
            case 0: {
                // chooseLocalized receives the Arabic title first and the English one second.
                String title = this.$r.chooseLocalized("مكتمل", "Complete");
                ArrayList<Object> filtered = new ArrayList<>();
                Iterator iterator = this.$items.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    // Each item is cast to Commitment. An item whose complete matches neither TRUE
                    // nor FALSE under r2.i_2.a lands in none of the three buckets.
                    if (r2.i_2.a(((Commitment) item).complete, Boolean.TRUE)) {
                        filtered.add(item);
                    }
                }
                CommitmentsSection commitmentsSection = new CommitmentsSection(title, filtered);
                HomeViewModel uiHost = this.$this_result;
                // The section is added rather than replacing anything, so running a twice stacks
                // two identical sections.
                uiHost.sheetStack.add(commitmentsSection);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String title = this.$r.chooseLocalized("جزئي", "Partial");
                ArrayList<Object> filtered = new ArrayList<>();
                Iterator iterator = this.$items.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Commitment commitment = (Commitment) item;
                    // Example: complete FALSE with ratio 0.25 lands here, while the same item with
                    // ratio 0.0 goes to Missed. The strict > here and the <= below split at zero
                    // without overlap.
                    if (r2.i_2.a(commitment.complete, Boolean.FALSE) && commitment.ratio > 0.0d) {
                        filtered.add(item);
                    }
                }
                CommitmentsSection commitmentsSection2 = new CommitmentsSection(title, filtered);
                HomeViewModel uiHost2 = this.$this_result;
                uiHost2.sheetStack.add(commitmentsSection2);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String title = this.$r.chooseLocalized("فاتت", "Missed");
                ArrayList<Object> filtered = new ArrayList<>();
                Iterator iterator = this.$items.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Commitment commitment = (Commitment) item;
                    // A negative ratio also counts as missed.
                    if (r2.i_2.a(commitment.complete, Boolean.FALSE) && commitment.ratio <= 0.0d) {
                        filtered.add(item);
                    }
                }
                CommitmentsSection commitmentsSection3 = new CommitmentsSection(title, filtered);
                HomeViewModel uiHost3 = this.$this_result;
                uiHost3.sheetStack.add(commitmentsSection3);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
