/*
 * Exports the day report as a CSV document, but only after a warning dialog. The constructor that
 * is used sets the mode. The constructor taking the strings second gives mode 1, which pushes the
 * warning and hands it a mode-0 copy built from the same objects. Confirming runs that copy, which
 * builds the CSV text from report.data in the settings language and asks the host bridge to save
 * it.
 */
package app.rallevo.ui3;

import app.rallevo.core.Settings;
import app.rallevo.platform.ActivityBridge;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedStrings;
import kotlin.Unit;
import q2.Function0;

public final class CsvExportAction2 implements Function0 {
    /**
     * 0 runs the export. Any other value, which is 1 from the second constructor, shows the
     * warning first.
     */
    public final int action;
    public final HomeViewModel sheetState;
    public final LocalizedStrings strings;
    public final DayContext report;
    public final Settings settings;

    public CsvExportAction2(HomeViewModel homeViewModel, DayContext dayContext, Settings settings, LocalizedStrings localizedStrings) {
        this.action = 0;
        this.sheetState = homeViewModel;
        this.report = dayContext;
        this.settings = settings;
        this.strings = localizedStrings;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                HomeViewModel homeViewModel = this.sheetState;
                ActivityBridge assets = homeViewModel.host;
                DayContext report = this.report;
                // The file name is "rallevo-", then the string form of report.today, then ".csv".
                StringBuilder append = new StringBuilder("rallevo-").append(report.today);
                append.append(".csv");
                String filePrivilegesWrapper = append.toString();
                Settings settings = this.settings;
                String exportReport = ActivityEditorScreen.exportCsv(report.data, settings.lang, null, null, null);
                // The document is saved with MIME type text/csv, and an ActionLambda2 built from
                // the strings and the view model is passed along with it.
                assets.saveDocument(filePrivilegesWrapper, "text/csv", exportReport, new ActionLambda2(14, this.strings, homeViewModel));
                return Unit.INSTANCE;
            default:
                LocalizedStrings localizedStrings = this.strings;
                String str = localizedStrings.isArabic() ? "تصدير تقرير غير مشفر" : "Export unencrypted report";
                String confirmLabel = localizedStrings.isArabic() ? "قد يكشف CSV أسماء الأنشطة والسجلات والتواريخ. احفظه في مكان آمن ولا تشاركه دون مراجعة محتواه. هل تريد المتابعة؟" : "CSV may reveal activity names, records and dates. Store securely and review before sharing. Continue?";
                HomeViewModel homeViewModel2 = this.sheetState;
                // The last argument is a fresh mode-0 action, and that is what ties confirming to
                // the export. The title and message above are picked per language by isArabic.
                homeViewModel2.pushConfirm(str, confirmLabel, localizedStrings.getConfirmLabel(), false, new CsvExportAction2(homeViewModel2, this.report, this.settings, localizedStrings));
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the same four objects as the first constructor in a different parameter order, which
     * is how Java tells the two constructors apart.
     */
    public CsvExportAction2(HomeViewModel homeViewModel, LocalizedStrings localizedStrings, DayContext dayContext, Settings settings) {
        this.action = 1;
        this.sheetState = homeViewModel;
        this.strings = localizedStrings;
        this.report = dayContext;
        this.settings = settings;
    }
}
