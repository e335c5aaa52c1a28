/*
 * Exports report data as CSV in two steps that share one set of captures. A first invoke saves
 * nothing; it only queues a confirmation whose accept action is a copy of this object with warned
 * set. When that copy runs, it builds the CSV text for its mode and hands it to the host's
 * saveDocument with a completion callback.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.ReportInsights;
import app.rallevo.ui2.ReportRow;
import kotlin.Unit;
import q2.Function0;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The report screen's two CSV exports, fixed by the constructor's argument order: mode 0 saves the
 * report (one row per activity with its done and planned counts and completion), mode 1 the
 * records of the report's activities within its window.
 */
public final class CsvExportAction implements Function0 {
    public final int mode;
    public final HomeViewModel viewModel;
    public final DateWindow window;
    public final ReportInsights insights;
    public final DayContext context;
    public final LocalizedStrings strings;

    /**
     * Mode 0: ReportInsights comes before DayContext. The two public constructors take the same
     * types and differ only in this order.
     */
    public CsvExportAction(HomeViewModel homeViewModel, DateWindow dateWindow, ReportInsights reportInsights, DayContext dayContext, LocalizedStrings localizedStrings) {
        this(0, homeViewModel, dateWindow, reportInsights, dayContext, localizedStrings);
    }

    /**
     * Mode 1: DayContext comes before ReportInsights. Swapping these two arguments at a call site
     * silently switches the export.
     */
    public CsvExportAction(HomeViewModel homeViewModel, DateWindow dateWindow, DayContext dayContext, ReportInsights reportInsights, LocalizedStrings localizedStrings) {
        this(1, homeViewModel, dateWindow, reportInsights, dayContext, localizedStrings);
    }

    /**
     * All three entry points end here, so a copy built for the confirmation keeps the original
     * mode and captures.
     */
    private CsvExportAction(int mode, HomeViewModel homeViewModel, DateWindow dateWindow, ReportInsights reportInsights, DayContext dayContext, LocalizedStrings localizedStrings) {
        this.mode = mode;
        this.viewModel = homeViewModel;
        this.window = dateWindow;
        this.insights = reportInsights;
        this.context = dayContext;
        this.strings = localizedStrings;
    }

    /** Set on the copy that runs once the warning is accepted. */
    private boolean warned;

    @Override
    public final Object invoke() {
        // The unencrypted-report warning comes first, as for the entries' CSV (CsvExportAction2); accepting it saves the file.
        if (!this.warned) {
            // The copy, not this instance, gets warned set, so this action stays unwarned and asks
            // again on every click.
            CsvExportAction save = new CsvExportAction(this.mode, this.viewModel, this.window, this.insights, this.context, this.strings);
            save.warned = true;
            this.viewModel.pushConfirm(this.strings.localized("تصدير تقرير غير مشفر", "Export unencrypted report"),
                    this.strings.localized("قد يكشف CSV أسماء الأنشطة والسجلات والتواريخ. احفظه في مكان آمن ولا تشاركه دون مراجعة محتواه. هل تريد المتابعة؟",
                            "CSV may reveal activity names, records and dates. Store securely and review before sharing. Continue?"),
                    this.strings.getConfirmLabel(), false, save);
            // Nothing is written until the user accepts and the copy's invoke runs.
            return Unit.INSTANCE;
        }
        String text;
        String kind;
        if (this.mode == 0) {
            kind = "report";
            ArrayList rows = new ArrayList();
            // The header row comes first, so data rows start at index 1 in the list given to
            // toCsv.
            rows.add(Arrays.asList(this.strings.localized("النشاط", "Activity"), this.strings.localized("المنجز", "Done"),
                    this.strings.localized("المخطط", "Planned"), this.strings.localized("الإنجاز", "Completion")));
            // There is one row per report row, with done, total and the completion ratio formatted
            // as a percent. An empty report yields only the header.
            for (Object item : this.insights.rep.rows) {
                ReportRow row = (ReportRow) item;
                rows.add(Arrays.asList(row.activity.title, String.valueOf(row.summary.done), String.valueOf(row.summary.total),
                        LocalizedFormatter.formatPercent(row.summary.getCompletionRatio())));
            }
            text = ActivityEditorScreen.toCsv(rows);
        } else {
            kind = "records";
            // This uses the data's language setting, the report's activity filter (only) and the
            // same window as the file name.
            text = ActivityEditorScreen.exportCsv(this.context.data, this.context.data.settings.lang, this.insights.only, null, this.window);
        }
        // A records export whose window start prints as S and end as E is named
        // rallevo-records-S-E.csv.
        String name = "rallevo-" + kind + "-" + this.window.start + "-" + this.window.end + ".csv";
        // Saving is handed to the host with the text/csv type, and ActionLambda2 kind 14 is passed
        // as the callback.
        this.viewModel.host.saveDocument(name, "text/csv", text, new ActionLambda2(14, this.strings, this.viewModel));
        return Unit.INSTANCE;
    }
}
