/*
 * Holds one activity as an immutable value and converts it to and from the kotlinx.serialization
 * format. Instances come from three places: the full constructor; the mask constructor, which
 * fills in defaults; and copy$default, where a bit mask picks each field from an existing activity
 * or from an argument. In all three, bit positions follow the order in which the fields are
 * declared. The nested $serializer gives FieldsSerializer the field names, per-field serializers,
 * current values, default values and a factory, all indexed the same way. A field that is added or
 * moved must therefore change in every one of those arrays together.
 */
package app.rallevo.core;

import app.rallevo.ui2.LocalDateSerializer;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One activity of any type, with its configuration history (revisions), its marks, skips,
 * obligations, task details and goal events. Immutable; the encoded form leaves out every
 * optional field equal to its default, and decoding restores that default. id, type, title,
 * startDate and revisions are required. The anchor date defaults to the start date.
 */
public final class Activity {
    public static final Companion Companion = new Companion();

    /**
     * Non-null, checked in the constructor. It is index 0 for equality, hashing and the
     * serializer.
     */
    public final String id;
    public final ActivityType type;
    public final String title;
    /**
     * Never null. An empty string is the default that the mask constructor and the serializer fill
     * in.
     */
    public final String notes;
    /**
     * May be null, which is also its default.
     */
    public final String categoryId;
    public final boolean important;
    public final LocalDate startDate;
    /** The start the user chose; startDate may move earlier to cover earlier records. */
    public final LocalDate anchorDate;
    /**
     * Nullable, and null is its default.
     */
    public final LocalDate endDate;
    /**
     * Defaults to 0 when bit 512 masks it away or the serializer falls back to its default.
     */
    public final long createdAt;
    /** Fingerprint of the draft the activity was created from. */
    public final String creationFingerprint;
    /**
     * Nullable, like archivedOn, and both default to null. In this class they can only be set to a
     * value through the full constructor or copy$default.
     */
    public final Long archivedAt;
    public final LocalDate archivedOn;
    /** Configurations in order of their from dates; the last one is the current one. */
    public final List<Revision> revisions;
    public final List<Skip> skips;
    /** Marks by occurrence date (ISO text). */
    public final Map<String, Mark> marks;
    public final List<Obligation> obligations;
    /** Dates a floating schedule restarted from. */
    public final List anchorDates;
    /**
     * Never null. A new TaskDetails() is the default.
     */
    public final TaskDetails task;
    public final List goalEvents;
    public final String appearanceIcon;
    /**
     * May be null. It is encoded through a nullable wrapper around the Tone enum serializer.
     */
    public final Tone appearanceColor;
    /** Hash of the external event or draft this activity was last written from. */
    public final String externalStamp;
    /**
     * Defaults to false.
     */
    public final boolean automaticStart;
    public final List completionDates;

    /**
     * Only the parameters checked below must be non-null. categoryId, endDate,
     * creationFingerprint, archivedAt, archivedOn, appearanceIcon, appearanceColor and
     * externalStamp may be null. Collections are stored by reference exactly as passed.
     */
    public Activity(String id, ActivityType type, String title, String notes, String categoryId, boolean important,
            LocalDate startDate, LocalDate anchorDate, LocalDate endDate, long createdAt, String creationFingerprint,
            Long archivedAt, LocalDate archivedOn, List revisions, List skips, Map marks, List obligations,
            List anchorDates, TaskDetails task, List goalEvents, String appearanceIcon, Tone appearanceColor,
            String externalStamp, boolean automaticStart, List completionDates) {
        // Every null check runs before any field is assigned, so a rejected call leaves no partly
        // built instance behind.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(notes, "notes");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(anchorDate, "anchorDate");
        Intrinsics.checkNotNullParameter(revisions, "revisions");
        Intrinsics.checkNotNullParameter(skips, "skips");
        Intrinsics.checkNotNullParameter(marks, "marks");
        Intrinsics.checkNotNullParameter(obligations, "obligations");
        Intrinsics.checkNotNullParameter(anchorDates, "anchorDates");
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(goalEvents, "goalEvents");
        Intrinsics.checkNotNullParameter(completionDates, "completionDates");
        this.id = id;
        this.type = type;
        this.title = title;
        this.notes = notes;
        this.categoryId = categoryId;
        this.important = important;
        this.startDate = startDate;
        this.anchorDate = anchorDate;
        this.endDate = endDate;
        this.createdAt = createdAt;
        this.creationFingerprint = creationFingerprint;
        this.archivedAt = archivedAt;
        this.archivedOn = archivedOn;
        this.revisions = revisions;
        this.skips = skips;
        this.marks = marks;
        this.obligations = obligations;
        this.anchorDates = anchorDates;
        this.task = task;
        this.goalEvents = goalEvents;
        this.appearanceIcon = appearanceIcon;
        this.appearanceColor = appearanceColor;
        this.externalStamp = externalStamp;
        this.automaticStart = automaticStart;
        this.completionDates = completionDates;
    }

    /**
     * Bit 1 << k of mask replaces field k (declaration order, 0 id to 24 completionDates) by its
     * default. The fields this constructor takes no argument for always take their defaults.
     */
    public Activity(String id, ActivityType type, String title, String notes, String categoryId, boolean important,
            LocalDate startDate, LocalDate endDate, long createdAt, String creationFingerprint, List revisions,
            List skips, List obligations, TaskDetails task, String appearanceIcon, boolean automaticStart, int mask) {
        // anchorDate receives startDate, because both slots get the same argument. The bits for id
        // (1), type (2), title (4), startDate (64) and revisions (8192) are never tested, so those
        // arguments are always used. Example: mask 16384 | 1048576 = 1064960 replaces skips with
        // an empty list and appearanceIcon with null, and every other argument passes through.
        this(id, type, title, (mask & 8) != 0 ? "" : notes, (mask & 16) != 0 ? null : categoryId,
                (mask & 32) != 0 ? false : important, startDate, startDate, (mask & 256) != 0 ? null : endDate,
                (mask & 512) != 0 ? 0L : createdAt, (mask & 1024) != 0 ? null : creationFingerprint, null, null,
                revisions, (mask & 16384) != 0 ? Collections.emptyList() : skips, Collections.emptyMap(),
                (mask & 65536) != 0 ? Collections.emptyList() : obligations, Collections.emptyList(),
                (mask & 262144) != 0 ? new TaskDetails() : task, Collections.emptyList(),
                (mask & 1048576) != 0 ? null : appearanceIcon, null, null,
                (mask & 8388608) != 0 ? false : automaticStart, Collections.emptyList());
    }

    /**
     * Returns a copy: for every set bit 1 << k of mask field k is taken from activity, for every
     * clear bit from the matching argument. id and creationFingerprint are always kept.
     */
    public static Activity copy$default(Activity activity, ActivityType type, String title, String notes,
            String categoryId, boolean important, LocalDate startDate, LocalDate anchorDate, LocalDate endDate,
            long createdAt, Long archivedAt, LocalDate archivedOn, List revisions, List skips, Map marks,
            List obligations, TaskDetails task, List goalEvents, String appearanceIcon, Tone appearanceColor,
            String externalStamp, boolean automaticStart, List completionDates, int mask) {
        // Bits 1 (id), 1024 (creationFingerprint) and 131072 (anchorDates) are never tested, so
        // all three always come from activity. Example: to change only the title, set every bit
        // from 1 to 16777216 except 4, that is 33554431 - 4 = 33554427. The title argument is then
        // used and every other field is copied.
        return new Activity(activity.id,
                (mask & 2) != 0 ? activity.type : type,
                (mask & 4) != 0 ? activity.title : title,
                (mask & 8) != 0 ? activity.notes : notes,
                (mask & 16) != 0 ? activity.categoryId : categoryId,
                (mask & 32) != 0 ? activity.important : important,
                (mask & 64) != 0 ? activity.startDate : startDate,
                (mask & 128) != 0 ? activity.anchorDate : anchorDate,
                (mask & 256) != 0 ? activity.endDate : endDate,
                (mask & 512) != 0 ? activity.createdAt : createdAt,
                activity.creationFingerprint,
                (mask & 2048) != 0 ? activity.archivedAt : archivedAt,
                (mask & 4096) != 0 ? activity.archivedOn : archivedOn,
                (mask & 8192) != 0 ? activity.revisions : revisions,
                (mask & 16384) != 0 ? activity.skips : skips,
                (mask & 32768) != 0 ? activity.marks : marks,
                (mask & 65536) != 0 ? activity.obligations : obligations,
                activity.anchorDates,
                (mask & 262144) != 0 ? activity.task : task,
                (mask & 524288) != 0 ? activity.goalEvents : goalEvents,
                (mask & 1048576) != 0 ? activity.appearanceIcon : appearanceIcon,
                (mask & 2097152) != 0 ? activity.appearanceColor : appearanceColor,
                (mask & 4194304) != 0 ? activity.externalStamp : externalStamp,
                (mask & 8388608) != 0 ? activity.automaticStart : automaticStart,
                (mask & 16777216) != 0 ? activity.completionDates : completionDates);
    }

    /** The configuration of the latest revision. */
    public final Config getConfig() {
        // Takes the last element, so revisions must be non-empty. An empty list gives index -1,
        // and List.get throws IndexOutOfBoundsException.
        return ((Revision) revisions.get(revisions.size() - 1)).config;
    }

    public final String getId() {
        return id;
    }

    public final ActivityType getType() {
        return type;
    }

    public final String getTitle() {
        return title;
    }

    public final String getNotes() {
        return notes;
    }

    public final LocalDate getStartDate() {
        return startDate;
    }

    public final LocalDate getAnchorDate() {
        return anchorDate;
    }

    public final LocalDate getEndDate() {
        return endDate;
    }

    public final long getCreatedAt() {
        return createdAt;
    }

    public final List getRevisions() {
        return revisions;
    }

    public final List getObligations() {
        return obligations;
    }

    public final TaskDetails getTask() {
        return task;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Activity)) {
            return false;
        }
        Activity other = (Activity) obj;
        // All 25 fields take part. Enums compare by identity, and nullable fields go through
        // Intrinsics.areEqual, which treats two nulls as equal. Collections use their own equals,
        // so lists must match element by element in order, and marks must map the same keys to
        // equal marks.
        return id.equals(other.id) && type == other.type && title.equals(other.title) && notes.equals(other.notes)
                && Intrinsics.areEqual(categoryId, other.categoryId) && important == other.important
                && startDate.equals(other.startDate) && anchorDate.equals(other.anchorDate)
                && Intrinsics.areEqual(endDate, other.endDate) && createdAt == other.createdAt
                && Intrinsics.areEqual(creationFingerprint, other.creationFingerprint)
                && Intrinsics.areEqual(archivedAt, other.archivedAt) && Intrinsics.areEqual(archivedOn, other.archivedOn)
                && revisions.equals(other.revisions) && skips.equals(other.skips) && marks.equals(other.marks)
                && obligations.equals(other.obligations) && anchorDates.equals(other.anchorDates)
                && task.equals(other.task) && goalEvents.equals(other.goalEvents)
                && Intrinsics.areEqual(appearanceIcon, other.appearanceIcon) && appearanceColor == other.appearanceColor
                && Intrinsics.areEqual(externalStamp, other.externalStamp) && automaticStart == other.automaticStart
                && completionDates.equals(other.completionDates);
    }

    @Override
    public final int hashCode() {
        // Uses the same field order as equals, so equal activities hash equally. important,
        // createdAt and automaticStart are boxed here so that their wrapper hashCode is used.
        Object[] fields = {id, type, title, notes, categoryId, important, startDate, anchorDate, endDate, createdAt,
                creationFingerprint, archivedAt, archivedOn, revisions, skips, marks, obligations, anchorDates, task,
                goalEvents, appearanceIcon, appearanceColor, externalStamp, automaticStart, completionDates};
        // Starts at 0 and folds in each field as hash * 31 + fieldHash, letting int overflow wrap.
        // With just two fields hashing to 5 and 7, the result would be (0 * 31 + 5) * 31 + 7 =
        // 162.
        int hash = 0;
        for (Object field : fields) {
            // A null field contributes 0.
            hash = hash * 31 + (field == null ? 0 : field.hashCode());
        }
        return hash;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, and nested collections print through their own
        // toString. The text therefore grows with the number of marks, revisions and other
        // entries.
        return "Activity(id=" + id + ", type=" + type + ", title=" + title + ", notes=" + notes + ", categoryId="
                + categoryId + ", important=" + important + ", startDate=" + startDate + ", anchorDate=" + anchorDate
                + ", endDate=" + endDate + ", createdAt=" + createdAt + ", creationFingerprint=" + creationFingerprint
                + ", archivedAt=" + archivedAt + ", archivedOn=" + archivedOn + ", revisions=" + revisions
                + ", skips=" + skips + ", marks=" + marks + ", obligations=" + obligations + ", anchorDates="
                + anchorDates + ", task=" + task + ", goalEvents=" + goalEvents + ", appearanceIcon=" + appearanceIcon
                + ", appearanceColor=" + appearanceColor + ", externalStamp=" + externalStamp + ", automaticStart="
                + automaticStart + ", completionDates=" + completionDates + ")";
    }

    /**
     * Gives access to $serializer.INSTANCE, the single serializer instance for this class.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /** Serializers of the elements by index; the primitive ones are named where they are used. */
    public static final KSerializer[] serializers = {null, ActivityType.Companion.serializer(),
            null, null, null, null, null, null, null, null, null, null, null,
            new ArrayListSerializer(Revision.$serializer.INSTANCE), new ArrayListSerializer(Skip.$serializer.INSTANCE),
            new LinkedHashMapSerializer(StringSerializer.INSTANCE, Mark.$serializer.INSTANCE),
            new ArrayListSerializer(Obligation.$serializer.INSTANCE), new ArrayListSerializer(LocalDateSerializer.INSTANCE),
            null, new ArrayListSerializer(GoalEvent.$serializer.INSTANCE), null,
            EnumsKt.createSimpleEnumSerializer("app.rallevo.core.Tone", Tone.values()), null, null,
            new ArrayListSerializer(LocalDateSerializer.INSTANCE)};

    /**
     * Overrides the four FieldsSerializer hooks: childSerializers, values, defaults and create.
     * Each one uses the index order of the names array below.
     */
    public static final class $serializer extends FieldsSerializer {
        public static final $serializer INSTANCE = new $serializer();

        /**
         * Position k in the names array is field k in values, defaults, childSerializers and
         * create.
         */
        private $serializer() {
            // 8263 has the bits of id, type, title, startDate and revisions, the required fields.
            super("app.rallevo.core.Activity", new String[]{"id", "type", "title", "notes", "categoryId", "important",
                    "startDate", "anchorDate", "endDate", "createdAt", "creationFingerprint", "archivedAt", "archivedOn",
                    "revisions", "skips", "marks", "obligations", "anchorDates", "task", "goalEvents", "appearanceIcon",
                    "appearanceColor", "externalStamp", "automaticStart", "completionDates"}, 8263);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Reuses the static serializers table for the enum and collection slots (indices 1, 13
            // to 17, 19, 21 and 24) and builds the primitive and nullable serializers here.
            KSerializer[] s = serializers;
            KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer nullableDate = BuiltinSerializersKt.getNullable(LocalDateSerializer.INSTANCE);
            // The nullable wrappers sit exactly at the fields the constructor allows to be null:
            // 4, 8, 10, 11, 12, 20, 21 and 22. Index 21 wraps the Tone enum serializer because
            // appearanceColor may be null.
            return new KSerializer[]{StringSerializer.INSTANCE, s[1], StringSerializer.INSTANCE, StringSerializer.INSTANCE,
                    nullableString, BooleanSerializer.INSTANCE, LocalDateSerializer.INSTANCE, LocalDateSerializer.INSTANCE,
                    nullableDate, LongSerializer.INSTANCE, nullableString, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
                    nullableDate, s[13], s[14], s[15], s[16], s[17], TaskDetails.$serializer.INSTANCE, s[19], nullableString,
                    BuiltinSerializersKt.getNullable(s[21]), nullableString, BooleanSerializer.INSTANCE, s[24]};
        }

        @Override
        protected Object[] values(Object obj) {
            Activity value = (Activity) obj;
            // Boxes important, createdAt and automaticStart so that every field fits into one
            // Object array in declaration order.
            return new Object[]{value.id, value.type, value.title, value.notes, value.categoryId, value.important,
                    value.startDate, value.anchorDate, value.endDate, value.createdAt, value.creationFingerprint,
                    value.archivedAt, value.archivedOn, value.revisions, value.skips, value.marks, value.obligations,
                    value.anchorDates, value.task, value.goalEvents, value.appearanceIcon, value.appearanceColor,
                    value.externalStamp, value.automaticStart, value.completionDates};
        }

        /**
         * Takes the value array so that one default can depend on another field. Index 7 is
         * whatever index 6, startDate, holds. The required indices 0, 1, 2, 6 and 13 hold null
         * placeholders, as do the nullable fields whose default is null. A new TaskDetails is made
         * on each call.
         */
        @Override
        protected Object[] defaults(Object[] values) {
            // The anchor date defaults to the start date.
            return new Object[]{null, null, null, "", null, false, null, values[6], null, 0L, null, null, null, null,
                    Collections.emptyList(), Collections.emptyMap(), Collections.emptyList(), Collections.emptyList(),
                    new TaskDetails(), Collections.emptyList(), null, null, null, false, Collections.emptyList()};
        }

        @Override
        protected Object create(Object[] v) {
            // Unboxes v[5], v[9] and v[23] into boolean, long and boolean parameters, so those
            // slots must be filled; the false, 0L and false defaults cover them. The other casts
            // go to reference types and then pass through the constructor's null checks.
            return new Activity((String) v[0], (ActivityType) v[1], (String) v[2], (String) v[3], (String) v[4],
                    (Boolean) v[5], (LocalDate) v[6], (LocalDate) v[7], (LocalDate) v[8], (Long) v[9], (String) v[10],
                    (Long) v[11], (LocalDate) v[12], (List) v[13], (List) v[14], (Map) v[15], (List) v[16], (List) v[17],
                    (TaskDetails) v[18], (List) v[19], (String) v[20], (Tone) v[21], (String) v[22], (Boolean) v[23],
                    (List) v[24]);
        }
    }
}
