/*
 * Restores one piece of MainActivity or HomeViewModel state from a saved Bundle, with the piece
 * chosen by the mode given at construction. Each mode reads its own keys. It parses enum names
 * with valueOf, dates with LocalDate.parse and JSON with BackupValidator.compactFormat, then
 * writes activity fields or view-model state or pushes onto tabStack or logStack. Modes 1 and 3
 * create nested instances with modes 14 and 13 and hand them to restoreSafely before pushing their
 * screen. In modes 0, 2, 13, 14, 15 and 16 an absent key writes null; in the others it leaves
 * state unchanged.
 */
package app.rallevo.sync;

import android.os.Bundle;

import app.rallevo.android.AgendaApp;
import app.rallevo.android.MainActivity;
import app.rallevo.core.ActivityQuery;
import app.rallevo.core.Draft;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.rallevo.core.ActivityType;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.AgendaMode;
import app.rallevo.ui2.BackupValidator;
import app.rallevo.core.Lang;

import app.rallevo.ui3.AboutScreen;
import app.rallevo.ui3.AgendaTab;
import app.rallevo.ui3.CategoryId;
import app.rallevo.ui3.CategoryTab;
import app.rallevo.ui3.DetailTab;
import app.rallevo.ui3.Form;
import app.rallevo.ui3.HomeViewModel;
import app.rallevo.ui3.LogRecord;
import app.rallevo.ui3.ReportLevel;
import app.rallevo.ui3.ReportTab;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;

/**
 * The two constructors differ only in argument order and set the same three fields.
 */
public final class SavedStateRestorer implements Function0 {
    /**
     * Bundle key read per mode: 0 pendingDocument, 1 formType plus form keys, 2
     * pendingDailyActivityId, 3 logAid and logDate, 4 tab, 5 selectedDate, 6 agendaDate, 7
     * agendaMode, 8 agendaQuery, 9 reportTab, 10 catView, 11 reportLevel, 12 reportQuery, 13
     * logRaw, 14 formRaw, 15 reportActivity, 16 reportCategory, 17 pendingFile, 18 categoryStack,
     * 19 aboutOpen. Any other value reads detail.
     */
    public final int mode;
    public final Bundle bundle;
    public final MainActivity activity;

    public SavedStateRestorer(Bundle bundle, MainActivity mainActivity, int i) {
        this.mode = i;
        this.bundle = bundle;
        this.activity = mainActivity;
    }

    /**
     * This ordering is the one modes 1 and 3 use when they create the nested restorers for modes
     * 14 and 13.
     */
    public SavedStateRestorer(MainActivity mainActivity, Bundle bundle, int i) {
        this.mode = i;
        this.activity = mainActivity;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke() {
        String string;
        Draft draft;
        LocalDate parseDate;
        // Stays null unless mode 17 accepts the saved file name.
        String fileName = null;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        Bundle bundle = this.bundle;
        switch (this.mode) {
            case 0:
                int i = MainActivity.DEFAULT_MODE;
                String string2 = bundle.getString("pendingDocument");
                // A saved name that is not an ImportMode constant throws IllegalArgumentException.
                mainActivity.pendingDocument = string2 != null ? ImportMode.valueOf(string2) : null;
                return unit;
            case 1:
                int i2 = MainActivity.DEFAULT_MODE;
                String string3 = bundle.getString("formType");
                // Without formType, no Form is built and the mode 14 raw-form restore is not
                // started either.
                if (string3 != null) {
                    ActivityType valueOf = ActivityType.valueOf(string3);
                    String string4 = bundle.getString("formEdit");
                    // readDraftFile is given the formPrefillFile name and the agenda-prefill-
                    // prefix. When it returns null, the inline formPrefill string is used instead.
                    String readDraftFile = mainActivity.readDraftFile(bundle.getString("formPrefillFile"), "agenda-prefill-");
                    if (readDraftFile == null) {
                        readDraftFile = bundle.getString("formPrefill");
                    }
                    if (readDraftFile != null) {
                        kotlinx.serialization.json.Json compactJson = BackupValidator.compactFormat;
                        // With neither a file nor inline text, the Form gets a null draft;
                        // otherwise a decode error propagates out of invoke.
                        draft = (Draft) compactJson.decodeFromString(t2.a_2.W(compactJson.getSerializersModule(), r2.w_2.b(Draft.class)), readDraftFile);
                    } else {
                        draft = null;
                    }
                    String string5 = bundle.getString("formEffectiveFrom");
                    LocalDate parse = string5 != null ? LocalDate.parse(string5) : null;
                    String string6 = bundle.getString("formInitialDate");
                    // Form arguments in order: the type, the formEdit string, the draft, the
                    // effective-from date, the initial date and the formCategory string. All
                    // except the type may be null.
                    Form descriptor = new Form(valueOf, string4, draft, parse, string6 != null ? LocalDate.parse(string6) : null, bundle.getString("formCategory"));
                    // The mode 14 restorer is handed to restoreSafely under formRaw before the
                    // Form is pushed onto tabStack.
                    mainActivity.restoreSafely("formRaw", new SavedStateRestorer(mainActivity, bundle, 14));
                    HomeViewModel homeViewModel = mainActivity.host;
                    if (homeViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("host");
                        throw null;
                    }
                    homeViewModel.tabStack.add(descriptor);
                }
                return unit;
            case 2:
                int i3 = MainActivity.DEFAULT_MODE;
                mainActivity.pendingDailyActivityId = bundle.getString("pendingDailyActivityId");
                return unit;
            case 3:
                int i4 = MainActivity.DEFAULT_MODE;
                String string7 = bundle.getString("logAid");
                // Both logAid and logDate must be saved. Otherwise no log screen is pushed and
                // logRaw is not restored.
                if (string7 != null && (string = bundle.getString("logDate")) != null && (parseDate = LocalDate.parse(string)) != null) {
                    // The mode 13 restorer is handed to restoreSafely before lookup is read below.
                    // Once it has run, lookup holds the map restored from logRaw.
                    mainActivity.restoreSafely("logRaw", new SavedStateRestorer(mainActivity, bundle, 13));
                    HomeViewModel homeViewModel2 = mainActivity.host;
                    if (homeViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("host");
                        throw null;
                    }
                    String string8 = bundle.getString("logEdit");
                    HomeViewModel logHost = mainActivity.host;
                    if (logHost == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("host");
                        throw null;
                    }
                    Map map = logHost.lookup;
                    // The commandId entry of lookup becomes the third LogRecord argument. When
                    // lookup is null or has no such entry, ActivityViews.newUuid supplies a fresh
                    // value.
                    String str = map != null ? (String) map.get("commandId") : null;
                    homeViewModel2.logStack.add(new LogRecord(string7, string8, str == null ? ActivityViews.newUuid() : str, parseDate));
                }
                return unit;
            case 4:
                int i5 = MainActivity.DEFAULT_MODE;
                String string9 = bundle.getString("tab");
                if (string9 != null) {
                    HomeViewModel homeViewModel3 = mainActivity.host;
                    if (homeViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("host");
                        throw null;
                    }
                    // AgendaTab.valueOf throws for a name that is not a constant; each valueOf in
                    // this class behaves the same way.
                    homeViewModel3.setScreen(AgendaTab.valueOf(string9));
                }
                return unit;
            case 5:
                int i6 = MainActivity.DEFAULT_MODE;
                String string10 = bundle.getString("selectedDate");
                if (string10 != null) {
                    HomeViewModel homeViewModel4 = mainActivity.host;
                    if (homeViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("host");
                        throw null;
                    }
                    homeViewModel4.setSelectedDate(LocalDate.parse(string10));
                }
                return unit;
            case 6:
                int i7 = MainActivity.DEFAULT_MODE;
                String string11 = bundle.getString("agendaDate");
                if (string11 != null) {
                    HomeViewModel homeViewModel5 = mainActivity.host;
                    if (homeViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("host");
                        throw null;
                    }
                    homeViewModel5.setAnchorDate(LocalDate.parse(string11));
                }
                return unit;
            case 7:
                int i8 = MainActivity.DEFAULT_MODE;
                String string12 = bundle.getString("agendaMode");
                if (string12 != null) {
                    HomeViewModel homeViewModel6 = mainActivity.host;
                    if (homeViewModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("host");
                        throw null;
                    }
                    homeViewModel6.setCalendarScale(AgendaMode.valueOf(string12));
                }
                return unit;
            case 8:
                int i9 = MainActivity.DEFAULT_MODE;
                String string13 = bundle.getString("agendaQuery");
                if (string13 != null) {
                    HomeViewModel homeViewModel7 = mainActivity.host;
                    if (homeViewModel7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("host");
                        throw null;
                    }
                    kotlinx.serialization.json.Json compactJson2 = BackupValidator.compactFormat;
                    // agendaQuery holds ActivityQuery JSON decoded with compactFormat; a decode
                    // error propagates out of invoke.
                    ActivityQuery activityQuery = (ActivityQuery) compactJson2.decodeFromString(t2.a_2.W(compactJson2.getSerializersModule(), r2.w_2.b(ActivityQuery.class)), string13);
                    Intrinsics.checkNotNullParameter(activityQuery, "<set-?>");
                    homeViewModel7.activityQuery.setValue(activityQuery);
                }
                return unit;
            case 9:
                int i10 = MainActivity.DEFAULT_MODE;
                String string14 = bundle.getString("reportTab");
                if (string14 != null) {
                    HomeViewModel homeViewModel8 = mainActivity.host;
                    if (homeViewModel8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("host");
                        throw null;
                    }
                    homeViewModel8.setReportTab(ReportTab.valueOf(string14));
                }
                return unit;
            case 10:
                int i11 = MainActivity.DEFAULT_MODE;
                String string15 = bundle.getString("catView");
                if (string15 != null) {
                    HomeViewModel homeViewModel9 = mainActivity.host;
                    if (homeViewModel9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("host");
                        throw null;
                    }
                    CategoryTab valueOf2 = CategoryTab.valueOf(string15);
                    Intrinsics.checkNotNullParameter(valueOf2, "<set-?>");
                    homeViewModel9.categoryTab.setValue(valueOf2);
                }
                return unit;
            case 11:
                int i12 = MainActivity.DEFAULT_MODE;
                String string16 = bundle.getString("reportLevel");
                if (string16 != null) {
                    HomeViewModel homeViewModel10 = mainActivity.host;
                    if (homeViewModel10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("host");
                        throw null;
                    }
                    homeViewModel10.setSettingsTab(ReportLevel.valueOf(string16));
                }
                return unit;
            case 12:
                int i13 = MainActivity.DEFAULT_MODE;
                String string17 = bundle.getString("reportQuery");
                if (string17 != null) {
                    HomeViewModel homeViewModel11 = mainActivity.host;
                    if (homeViewModel11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("host");
                        throw null;
                    }
                    kotlinx.serialization.json.Json compactJson3 = BackupValidator.compactFormat;
                    homeViewModel11.setReportQuery((ActivityQuery) compactJson3.decodeFromString(t2.a_2.W(compactJson3.getSerializersModule(), r2.w_2.b(ActivityQuery.class)), string17));
                }
                return unit;
            case 13:
                HomeViewModel homeViewModel12 = mainActivity.host;
                if (homeViewModel12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                String string18 = bundle.getString("logRaw");
                Map map2 = null;
                if (string18 != null) {
                    kotlinx.serialization.json.Json compactJson4 = BackupValidator.compactFormat;
                    kotlinx.serialization.modules.SerializersModule module = compactJson4.getSerializersModule();
                    // logRaw JSON is decoded into the Map stored as lookup. Without logRaw, lookup
                    // is set to null, replacing any earlier map.
                    map2 = (Map) compactJson4.decodeFromString(t2.a_2.W(module, r2.w_2.d(t0.m_2.g(r2.w_2.b(String.class)), t0.m_2.g(r2.w_2.b(String.class)))), string18);
                }
                homeViewModel12.lookup = map2;
                return unit;
            case 14:
                int i14 = MainActivity.DEFAULT_MODE;
                // As with the prefill, the file named by formRawFile, together with the
                // agenda-form- prefix, is tried before the inline formRaw string.
                String readDraftFile2 = mainActivity.readDraftFile(bundle.getString("formRawFile"), "agenda-form-");
                if (readDraftFile2 == null) {
                    readDraftFile2 = bundle.getString("formRaw");
                }
                HomeViewModel homeViewModel13 = mainActivity.host;
                if (homeViewModel13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                Map map3;
                if (readDraftFile2 != null) {
                    kotlinx.serialization.json.Json compactJson5 = BackupValidator.compactFormat;
                    kotlinx.serialization.modules.SerializersModule module = compactJson5.getSerializersModule();
                    map3 = (Map) compactJson5.decodeFromString(t2.a_2.W(module, r2.w_2.d(t0.m_2.g(r2.w_2.b(String.class)), t0.m_2.g(r2.w_2.b(String.class)))), readDraftFile2);
                } else {
                    map3 = null;
                }
                homeViewModel13.cache = map3;
                // The warning fires only when a file name was saved but neither the file nor
                // formRaw produced text. With no formRawFile key, nothing is logged or shown.
                if (readDraftFile2 == null && bundle.containsKey("formRawFile")) {
                    AgendaApp agendaApp = mainActivity.app;
                    if (agendaApp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    agendaApp.getController().logError("draft-cache-missing");
                    HomeViewModel homeViewModel14 = mainActivity.host;
                    if (homeViewModel14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("host");
                        throw null;
                    }
                    AgendaApp agendaApp2 = mainActivity.app;
                    if (agendaApp2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    // The message text follows the current language setting: one text for Lang.AR,
                    // the English text for every other language.
                    HomeViewModel.postMessage(homeViewModel14, agendaApp2.getController().currentSettings().language == Lang.AR ? "لم تتوفر مسودة التعديل السابقة؛ راجع الحقول قبل المتابعة." : "The previous edit draft was not available; review all fields before continuing.", false, null, true, null, null, 54);
                }
                return unit;
            case 15:
                HomeViewModel homeViewModel15 = mainActivity.host;
                if (homeViewModel15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                // Unlike most modes, an absent key here writes null into pendingEdit, clearing any
                // earlier value.
                homeViewModel15.pendingEdit.setValue(bundle.getString("reportActivity"));
                return unit;
            case 16:
                HomeViewModel homeViewModel16 = mainActivity.host;
                if (homeViewModel16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                // An absent reportCategory likewise writes null into pendingImport.
                homeViewModel16.pendingImport.setValue(bundle.getString("reportCategory"));
                return unit;
            case 17:
                int i15 = MainActivity.DEFAULT_MODE;
                String string19 = bundle.getString("pendingFile");
                if (string19 != null) {
                    // Only plain export file names inside the cache directory are accepted
                    if (string19.startsWith("agenda-export-") && !z2.m_2.E(string19, '/') && !z2.m_2.E(string19, '\\')) {
                        fileName = string19;
                    }
                    // A name such as report.tmp fails the prefix test, so fileName stays null and
                    // pendingFile keeps its previous value.
                    if (fileName != null) {
                        // Only the accepted bare name is joined to the activity's cache directory.
                        mainActivity.pendingFile = new File(mainActivity.getCacheDir(), fileName);
                    }
                }
                return unit;
            case 18:
                int i16 = MainActivity.DEFAULT_MODE;
                // Each saved id becomes a CategoryId added to tabStack in list order, so the last
                // id is added last. A null entry fails checkNotNull.
                ArrayList<String> stringArrayList = bundle.getStringArrayList("categoryStack");
                if (stringArrayList != null) {
                    for (String str2 : stringArrayList) {
                        HomeViewModel homeViewModel17 = mainActivity.host;
                        if (homeViewModel17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("host");
                            throw null;
                        }
                        Intrinsics.checkNotNull(str2);
                        CategoryId descriptor2 = new CategoryId(str2);
                        homeViewModel17.tabStack.add(descriptor2);
                    }
                }
                return unit;
            case 19:
                int i17 = MainActivity.DEFAULT_MODE;
                // A missing aboutOpen flag reads as false, so the About screen is pushed only when
                // true was saved.
                if (bundle.getBoolean("aboutOpen", false)) {
                    HomeViewModel homeViewModel18 = mainActivity.host;
                    if (homeViewModel18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("host");
                        throw null;
                    }
                    AboutScreen descriptor3 = AboutScreen.INSTANCE;
                    homeViewModel18.tabStack.add(descriptor3);
                }
                return unit;
            default:
                int i18 = MainActivity.DEFAULT_MODE;
                String string20 = bundle.getString("detail");
                if (string20 != null) {
                    String string21 = bundle.getString("detailTab");
                    // A saved detailTab is used if present; without one the tab opens on
                    // DetailTab.OVERVIEW.
                    DetailTab valueOf3 = string21 != null ? DetailTab.valueOf(string21) : null;
                    if (valueOf3 == null) {
                        valueOf3 = DetailTab.OVERVIEW;
                    }
                    HomeViewModel homeViewModel19 = mainActivity.host;
                    if (homeViewModel19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("host");
                        throw null;
                    }
                    homeViewModel19.pushTab(string20, valueOf3);
                }
                return unit;
        }
    }
}
