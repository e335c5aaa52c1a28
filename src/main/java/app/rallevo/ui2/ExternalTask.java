/*
 * A task read from an external task file, used as a DraftSource: it holds the raw title, notes,
 * dates and times and builds a task draft from them. isValid screens the raw fields, and toDraft
 * maps them to a TASK draft. When an existing activity is given, toDraft fills the category,
 * automatic start, task details and appearance from it. The draft key comes from getKey, which
 * hashes the raw key, so the same external key gives the same draft key on each import. Equality
 * and hashing cover all eight fields.
 */
package app.rallevo.ui2;

import app.rallevo.core.ActivityType;
import app.rallevo.core.Tone;
import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import app.rallevo.core.Draft;
import app.rallevo.core.TaskDetails;
import app.rallevo.core.TaskSpec;
import app.rallevo.core.ScheduleUtilsKt;
import app.rallevo.support.ScheduleSupport;
import app.rallevo.util.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;

public final class ExternalTask implements DraftSource {
    public final LocalDate due;
    public final LocalTime dueTime;
    /**
     * The only field null-checked in the constructor; every other field may be null.
     */
    public final String key;
    public final String notes;
    public final LocalDate planned;
    public final LocalTime plannedTime;
    public final LocalDate start;
    public final String title;

    public ExternalTask(String key, String title, String notes, LocalDate localDate, LocalDate localDate2, LocalTime localTime, LocalDate localDate3, LocalTime localTime2) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.title = title;
        this.notes = notes;
        this.start = localDate;
        this.planned = localDate2;
        this.plannedTime = localTime;
        this.due = localDate3;
        this.dueTime = localTime2;
    }

    @Override
    public final String getKey() {
        // The raw key is never used as the draft key directly. The result is "taskfile-" followed
        // by ScheduleUtilsKt.sha256 of the key.
        return CollectionUtils.concat("taskfile-", ScheduleUtilsKt.sha256(this.key));
    }

    @Override
    public final boolean isValid() {
        // Both key and title must contain a non-whitespace character; a title of "   " fails.
        if (!StringsKt.isBlank(this.key) && !StringsKt.isBlank(this.title)) {
            LocalDate[] localDateArr = {this.start, this.planned, this.due};
            // null dates are dropped before the year range check
            ArrayList dates = e2.l_2.T0(localDateArr);
            if (!dates.isEmpty()) {
                Iterator it = dates.iterator();
                while (it.hasNext()) {
                    int year = ((LocalDate) it.next()).getYear();
                    // Years 1900 through 2200 pass. A year of 1899 or 2201 in any present date
                    // rejects the whole task.
                    if (1900 > year || year >= 2201) {
                        return false;
                    }
                }
            }
            // A time needs its date: plannedTime without planned, or dueTime without due, makes
            // the task invalid. A date without a time is allowed.
            if ((this.planned != null || this.plannedTime == null) && (this.due != null || this.dueTime == null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Draft toDraft(Activity activity) {
        LocalDate localDate;
        // The due date, planned date and planned time go into the task spec. The due time is
        // passed separately, as the config's third argument.
        TaskSpec taskSpec = new TaskSpec(this.due, this.planned, this.plannedTime, null, 24);
        LocalTime localTime = this.dueTime;
        Config config = new Config(null, null, localTime, null, null, null, null, null, taskSpec, null, null, null, 3835);
        String key = getKey();
        ActivityType activityType = ActivityType.TASK;
        // Title and notes are stored trimmed, so leading and trailing spaces from the file are
        // dropped.
        String normalize = StringsKt.trim(this.title).toString();
        String normalize2 = StringsKt.trim(this.notes).toString();
        // With no activity, the category is null and automatic start is false. Further down, the
        // icon and tone are also null and a new TaskDetails is used.
        String str = activity != null ? activity.categoryId : null;
        boolean z = activity != null ? activity.automaticStart : false;
        LocalDate localDate2 = this.planned;
        LocalDate localDate3 = this.start;
        // The planned and due dates each fall back to the start date when missing. With only a
        // start date, all three values passed to minOfThree are that date.
        LocalDate localDate4 = localDate2 == null ? localDate3 : localDate2;
        LocalDate localDate5 = this.due;
        if (localDate5 == null) {
            localDate = localDate3;
        } else {
            localDate = localDate5;
        }
        LocalDate minOfThree = (LocalDate) ActivityEditorScreen.minOfThree(localDate3, localDate4, localDate);
        // The copy stores, in the task spec, the result of ScheduleSupport.hasValidRange for the
        // base config.
        Config copy$default = Config.copy(config, null, null, null, null, null, TaskSpec.copy(taskSpec, null, null, ScheduleSupport.hasValidRange(config), 15), null, null, 3839);
        TaskDetails task = activity != null ? activity.task : null;
        if (task == null) {
            task = new TaskDetails();
        }
        TaskDetails taskDetails = task;
        String icon = activity != null ? activity.appearanceIcon : null;
        Tone tone = activity != null ? activity.appearanceColor : null;
        // The given activity is also passed into the draft itself.
        return new Draft(key, activityType, normalize, normalize2, str, z, minOfThree, null, copy$default, null, 0.0d, null, null, taskDetails, icon, tone, activity, false, 278144);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExternalTask)) {
            return false;
        }
        ExternalTask externalTask = (ExternalTask) obj;
        if (!Intrinsics.areEqual(this.key, externalTask.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, externalTask.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notes, externalTask.notes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.start, externalTask.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.planned, externalTask.planned)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plannedTime, externalTask.plannedTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.due, externalTask.due)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dueTime, externalTask.dueTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // key is non-null, so it is hashed directly. Each nullable field adds 0 when null.
        int hashCode = this.key.hashCode() * 31;
        int titleHash = CollectionUtils.hashString(this.title, hashCode, 31);
        int notesHash = CollectionUtils.hashString(this.notes, titleHash, 31);
        int startHash = CollectionUtils.hashObject(this.start, notesHash, 31);
        LocalDate localDate2 = this.planned;
        int hashCode2 = (startHash + (localDate2 == null ? 0 : localDate2.hashCode())) * 31;
        LocalTime localTime3 = this.plannedTime;
        int hashCode3 = (hashCode2 + (localTime3 == null ? 0 : localTime3.hashCode())) * 31;
        LocalDate localDate3 = this.due;
        int hashCode4 = (hashCode3 + (localDate3 == null ? 0 : localDate3.hashCode())) * 31;
        LocalTime localTime4 = this.dueTime;
        return hashCode4 + (localTime4 != null ? localTime4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ExternalTask(key=" + this.key + ", title=" + this.title + ", notes=" + this.notes + ", start=" + this.start + ", planned=" + this.planned + ", plannedTime=" + this.plannedTime + ", due=" + this.due + ", dueTime=" + this.dueTime + ")";
    }
}
