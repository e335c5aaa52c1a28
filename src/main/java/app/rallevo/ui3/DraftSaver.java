/*
 * Runs an editor save once a confirm dialog is accepted. The constructor captures the draft, the
 * activity being edited, the day's data, the host, the strings, the form objects and the saving
 * state. a() then hands all of them to ActivityEditKt.saveDraft.
 */
package app.rallevo.ui3;

import androidx.compose.runtime.MutableState;
import app.rallevo.core.Activity;
import app.rallevo.core.Draft;
import app.rallevo.screens.ActivityEditKt;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedStrings;

/**
 * R8 lambda group of the editor's confirmed saves: kind 0 (after the date-change confirm) and kind
 * 1 (after the appointment-conflicts confirm) save the draft as the unconfirmed path does.
 */
public final class DraftSaver implements q2.a_2 {
    public final Draft draft;
    public final Activity activity;
    public final DayContext dayContext;
    public final HomeViewModel host;
    public final LocalizedStrings strings;
    public final ActivityForm activityForm;
    public final MutableState saving;
    public final Form form;
    public final int kind;

    public DraftSaver(Draft draft, Activity activity, DayContext dayContext, HomeViewModel host, LocalizedStrings strings, ActivityForm activityForm, MutableState saving, Form form, int kind) {
        this.draft = draft;
        this.activity = activity;
        this.dayContext = dayContext;
        this.host = host;
        this.strings = strings;
        this.activityForm = activityForm;
        this.saving = saving;
        this.form = form;
        this.kind = kind;
    }

    @Override // q2.a_2
    public final Object a() {
        // The captures go in saveDraft's parameter order, which takes the draft last although the
        // constructor takes it first; the final argument is a fixed false for both kinds.
        ActivityEditKt.saveDraft(this.activity, this.dayContext, this.host, this.strings, this.activityForm, this.saving, this.form, this.draft, false);
        // The caller expects an Object, so the save, which has no result, reports Kotlin's Unit.
        return kotlin.Unit.INSTANCE;
    }
}
