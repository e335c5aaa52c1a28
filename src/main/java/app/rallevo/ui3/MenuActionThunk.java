/*
 * Runs one of two home-menu actions, chosen by id. Id 0 adds a category picker to the view model's
 * sheet stack, and any other id saves a diagnostics report through the view model's file saver,
 * with an ActionLambda2 (code 13) passed along.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.LocalizedStrings;

public final class MenuActionThunk implements q2.a_2 {
    public final int id;
    public final HomeViewModel homeViewModel;
    public final LocalizedStrings localizedStrings;

    public MenuActionThunk(int id, LocalizedStrings localizedStrings, HomeViewModel homeViewModel) {
        this.id = id;
        this.homeViewModel = homeViewModel;
        this.localizedStrings = localizedStrings;
    }

    @Override
    public final Object a() {
        switch (id) {
            case 0:
                {
                    // chooseLocalized picks the prompt from an Arabic and an English string; this
                    // branch only adds the parameters to sheetStack, and the CalendarActions
                    // instance (code 11) is stored in them for later.
                    CategoryPickParams categoryPickParams = new CategoryPickParams(localizedStrings.chooseLocalized("اختر تصنيفًا", "Pick a category"), e2.x_2.f, true, new CalendarActions(homeViewModel, 11), 16);
                    homeViewModel.sheetStack.add(categoryPickParams);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Export the diagnostics report as a plain text file
                    homeViewModel.fileSaver.save("agenda-diagnostics.txt", "text/plain", homeViewModel.diagnostics.buildReport(), new ActionLambda2(13, localizedStrings, homeViewModel));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
