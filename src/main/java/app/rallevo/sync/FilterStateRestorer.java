/*
 * Restores one saved date-filter value from a Bundle into HomeViewModel, as a deferred Function0
 * built with a key, the bundle and the activity. Mode 0 writes into categoryRange and any other
 * mode writes into reportRange. The key chooses the field (range, from, to or anchor) and is also
 * the bundle key that is read. Range values are DateRange constant names and dates are ISO-8601
 * text, so malformed text throws out of invoke. A missing or unrecognised key leaves all state
 * untouched and still returns Unit.
 */
package app.rallevo.sync;

import android.os.BaseBundle;
import android.os.Bundle;

import app.rallevo.android.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.rallevo.ui3.DateRange;
import app.rallevo.ui3.HomeViewModel;

import java.time.LocalDate;

/**
 * Each instance handles one key, so restoring several filter fields takes one instance per key.
 */
public final class FilterStateRestorer implements Function0 {
    /**
     * 0 selects the category filter keys; every other value selects the report filter keys.
     */
    public final int mode;
    /**
     * Serves as both the switch selector and the bundle lookup key. A null key throws
     * NullPointerException at the string switch.
     */
    public final String key;
    public final Bundle bundle;
    public final MainActivity activity;

    public FilterStateRestorer(String str, Bundle bundle, MainActivity mainActivity, int i) {
        this.mode = i;
        this.key = str;
        this.bundle = bundle;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        BaseBundle bundle = this.bundle;
        String key = this.key;
        switch (this.mode) {
            case 0:
                int i = MainActivity.DEFAULT_MODE;
                // Keys from the other mode's set fall through to default. For example, "reportTo"
                // with mode 0 is ignored.
                switch (key) {
                    case "catRange": {
                        // getString returns null when the key is absent. In that case nothing is
                        // written and host is never read.
                        String string = bundle.getString(key);
                        if (string != null) {
                            HomeViewModel homeViewModel = mainActivity.host;
                            if (homeViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("host");
                                throw null;
                            }
                            // DateRange.valueOf needs the exact constant name; any other text
                            // throws IllegalArgumentException out of invoke.
                            DateRange range = DateRange.valueOf(string);
                            homeViewModel.categoryRange.setRange(range);
                        }
                        break;
                    }
                    case "catTo": {
                        String string = bundle.getString(key);
                        if (string != null) {
                            HomeViewModel homeViewModel = mainActivity.host;
                            if (homeViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("host");
                                throw null;
                            }
                            // LocalDate.parse expects the yyyy-MM-dd form that LocalDate.toString
                            // produces; other text throws DateTimeParseException.
                            LocalDate date = LocalDate.parse(string);
                            homeViewModel.categoryRange.setTo(date);
                        }
                        break;
                    }
                    case "catAnchor": {
                        String string = bundle.getString(key);
                        if (string != null) {
                            HomeViewModel homeViewModel = mainActivity.host;
                            if (homeViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("host");
                                throw null;
                            }
                            LocalDate date = LocalDate.parse(string);
                            homeViewModel.categoryRange.setAnchor(date);
                        }
                        break;
                    }
                    case "catFrom": {
                        String string = bundle.getString(key);
                        if (string != null) {
                            HomeViewModel homeViewModel = mainActivity.host;
                            if (homeViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("host");
                                throw null;
                            }
                            LocalDate date = LocalDate.parse(string);
                            ((androidx.compose.runtime.MutableState) homeViewModel.categoryRange.fromState).setValue(date);
                        }
                        break;
                    }
                    default:
                        break;
                }
                return unit;
            // Every mode other than 0 arrives here, not only mode 1.
            default:
                int i2 = MainActivity.DEFAULT_MODE;
                switch (key) {
                    case "reportTo": {
                        String string = bundle.getString(key);
                        if (string != null) {
                            HomeViewModel homeViewModel = mainActivity.host;
                            if (homeViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("host");
                                throw null;
                            }
                            LocalDate date = LocalDate.parse(string);
                            // Handled the same way as the category branch: an absent key is
                            // skipped and unparsable text throws out of invoke.
                            homeViewModel.reportRange.setTo(date);
                        }
                        break;
                    }
                    case "reportRange": {
                        String string = bundle.getString(key);
                        if (string != null) {
                            HomeViewModel homeViewModel = mainActivity.host;
                            if (homeViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("host");
                                throw null;
                            }
                            DateRange range = DateRange.valueOf(string);
                            homeViewModel.reportRange.setRange(range);
                        }
                        break;
                    }
                    case "reportAnchor": {
                        String string = bundle.getString(key);
                        if (string != null) {
                            HomeViewModel homeViewModel = mainActivity.host;
                            if (homeViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("host");
                                throw null;
                            }
                            LocalDate date = LocalDate.parse(string);
                            homeViewModel.reportRange.setAnchor(date);
                        }
                        break;
                    }
                    case "reportFrom": {
                        String string = bundle.getString(key);
                        if (string != null) {
                            HomeViewModel homeViewModel = mainActivity.host;
                            if (homeViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("host");
                                throw null;
                            }
                            LocalDate date = LocalDate.parse(string);
                            ((androidx.compose.runtime.MutableState) homeViewModel.reportRange.fromState).setValue(date);
                        }
                        break;
                    }
                    default:
                        break;
                }
                return unit;
        }
    }
}
