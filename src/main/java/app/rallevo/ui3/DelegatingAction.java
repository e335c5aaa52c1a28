package app.rallevo.ui3;

import java.util.ArrayList;

/**
 * Every kind value takes the same path: the owner's store applies the held list through
 * applyCommands, and its result is returned.
 */
public final class DelegatingAction implements q2.a_2 {
    public final int kind;
    public final HomeViewModel owner;
    public final ArrayList items;

    public DelegatingAction(HomeViewModel homeViewModel, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.owner = homeViewModel;
        this.items = arrayList;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return this.owner.app.applyCommands(this.items);
            default:
                return this.owner.app.applyCommands(this.items);
        }
    }
}
