/*
 * Pushes a FormOptions sheet onto the view model's sheetStack, titled with the given title. Its
 * content is a SelectableListContent over the items, the index and the content function, wrapped
 * in L.a_2 with a fixed key; the trailing false is passed as given.
 */
package app.rallevo.ui3;

import java.util.List;

public final class AddSectionAction implements q2.a_2 {
    public final kotlin.jvm.functions.Function1 content;
    public final int index;
    public final List items;
    public final HomeViewModel scope;
    public final String title;

    public AddSectionAction(HomeViewModel homeViewModel, String str, List list, int i, kotlin.jvm.functions.Function1 function1) {
        this.scope = homeViewModel;
        this.title = str;
        this.items = list;
        this.index = i;
        this.content = function1;
    }

    @Override
    public final Object a() {
        this.scope.sheetStack.add(new FormOptions(this.title, new L.a_2(-1951842045, new SelectableListContent(this.items, this.index, this.scope, this.content), true), false));
        return kotlin.Unit.INSTANCE;
    }
}
