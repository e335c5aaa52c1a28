/*
 * Packs many unrelated one-argument lambdas into one Function1 class. The id fixed at construction
 * picks the branch of invoke, and arg holds the captured value that the branch casts to its own
 * type. Branches fill serial descriptors and label their elements, produce updated copies of app
 * data and settings, act as filters, sort keys and list keys, scale a Compose layer, and format
 * collections, maps and type projections as text. A wrong arg or value type for an id fails with
 * ClassCastException when invoke runs.
 */
package app.rallevo.serial;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import androidx.compose.runtime.State;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.TripleSerializer;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.PendingWrite;
import app.rallevo.ui2.DayRow;
import app.rallevo.ui2.DashboardSection;
import app.rallevo.ui2.BackupValidator;
import app.rallevo.ui2.PlanHelpers;
import app.rallevo.ui2.Alarm;
import app.rallevo.ui2.ActivityPlanKt;
import app.rallevo.ui2.CalendarDay;
import app.rallevo.ui2.PeriodItem;
import app.rallevo.ui2.ProjectionFunction;
import app.rallevo.ui2.ActivityRow;

import app.rallevo.android.MainActivity;
import app.rallevo.core.Activity;
import app.rallevo.core.ActivityQuery;
import app.rallevo.core.AppData;
import app.rallevo.core.CalendarBinding;
import app.rallevo.core.DayPreferences;
import app.rallevo.core.Draft;
import app.rallevo.core.FabPos;
import app.rallevo.core.NotifSettings;
import app.rallevo.core.Obligation;
import app.rallevo.core.ScheduleUtilsKt;
import app.rallevo.core.Settings;
import app.rallevo.core.SyncPreferences;
import app.rallevo.core.TaskStep;

import app.rallevo.ui3.CategoryPickParams;
import app.rallevo.ui3.EmptyMarker;

import builders.SerialDescriptors;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeReference;

import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SwitchFunction implements Function1 {

    // Selects which body invoke() runs.
    public final int id;
    /**
     * Captured input for the chosen branch, such as a serializer, a descriptor, settings pieces, a
     * query, a Compose State or the collection being printed.
     */
    public final Object arg;

    public SwitchFunction(int id, Object arg) {
        this.id = id;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object value) {
        switch (id) {
            case 0:
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) value;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                // The "type" element holds the subclass name as a string; "value" is contextual,
                // so its real serializer is picked at runtime. For a base class with simple name
                // Shape, the value descriptor is named "kotlinx.serialization.Polymorphic<Shape>".
                builder.element("type", StringSerializer.INSTANCE.getDescriptor(), kotlin.collections.CollectionsKt.emptyList(), false);
                builder.element("value", SerialDescriptors.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + ((ClassReference) ((PolymorphicSerializer) arg).getBaseClass()).getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0]), kotlin.collections.CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            case 1:
                // Labels one element by index, for example index 0 named "id" with a descriptor
                // named "kotlin.Int" gives "id: kotlin.Int".
                return ((SerialDescriptorImpl) arg).getElementName((Integer) value) + ": " + ((SerialDescriptorImpl) arg).getElementDescriptor((Integer) value).getSerialName();
            case 2:
                Intrinsics.checkNotNullParameter((ClassSerialDescriptorBuilder) value, "$this$buildSerialDescriptor");
                ((ObjectSerializer) arg).getClass();
                return Unit.INSTANCE;
            case 3:
                return ((PluginGeneratedSerialDescriptor) arg).getElementName((Integer) value) + ": " + ((PluginGeneratedSerialDescriptor) arg).getElementDescriptor((Integer) value).getSerialName();
            case 4:
                ClassSerialDescriptorBuilder tripleBuilder = (ClassSerialDescriptorBuilder) value;
                Intrinsics.checkNotNullParameter(tripleBuilder, "$this$buildClassSerialDescriptor");
                // The three element descriptors come from indices 0, 1 and 2 of the serializer's
                // own descriptor, so the order first, second, third must match those indices.
                tripleBuilder.element("first", ((TripleSerializer) arg).getDescriptor().getElementDescriptor(0), kotlin.collections.CollectionsKt.emptyList(), false);
                tripleBuilder.element("second", ((TripleSerializer) arg).getDescriptor().getElementDescriptor(1), kotlin.collections.CollectionsKt.emptyList(), false);
                tripleBuilder.element("third", ((TripleSerializer) arg).getDescriptor().getElementDescriptor(2), kotlin.collections.CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            case 5:
                boolean dark = (Boolean) value;
                int mode = MainActivity.DEFAULT_MODE;
                // The same style is used for the status and navigation bars, dark when the flag is
                // true and light otherwise.
                SystemBarStyle style = dark ? SystemBarStyle.Companion.dark(0) : SystemBarStyle.Companion.light(0, 0);
                EdgeToEdge.enable(((MainActivity) arg), style, style);
                return Unit.INSTANCE;
            case 6:
                // Returns a copy of the activity carrying a hash of the captured draft; the
                // activity passed in is not changed.
                return Activity.copy$default((Activity) value, null, null, null, null, false, null, null, null, 0L, null, null, null, null, null, null, null, null, null, null, ScheduleUtilsKt.hashDraft(((Draft) arg)), false, null, 29360127);
            case 7:
                AppData data = (AppData) value;
                Intrinsics.checkNotNullParameter(data, "d");
                Settings current = data.settings;
                NotifSettings notif = current.notif;
                // A weekly day on the last day of the old week moves to the last day of the new week.
                if (notif.weeklyDay == current.weekStart.minus(1L)) {
                    notif = NotifSettings.copy$default(notif, false, false, false, null, null, false, null,
                            false, ((DayOfWeek) arg).minus(1L), null, false, null, 0,
                            false, 16127);
                }
                // The new week start and the possibly adjusted notification settings go into a
                // fresh Settings, which goes into a fresh AppData.
                return AppData.copy(data,
                        Settings.copy(data.settings, null, null, ((DayOfWeek) arg),
                                null, 0.0, notif, null,
                                false, null, null, null, 2011),
                        null, null, null, null, null, null,
                        null, null, null, 2045);
            case 8:
                Intrinsics.checkNotNullParameter((AppData) value, "it");
                // The incoming data is only null-checked; the result is always the pending write's
                // after value.
                return ((PendingWrite) arg).after;
            case 9:
                return Settings.copy((Settings) value, null, null, null, null, 0.0, null,
                        ((FabPos) arg), false, null, null, null, 1983);
            case 10:
                boolean earlier = false;
                Intrinsics.checkNotNullParameter((DateWindow) value, "it");
                // True only when the window's start is strictly before the captured window's
                // start, so equal starts give false.
                if (((DateWindow) value).from.compareTo(((DateWindow) arg).from) < 0) {
                    earlier = true;
                }
                return Boolean.valueOf(earlier);
            case 11:
                Intrinsics.checkNotNullParameter((LocalDate) value, "it");
                // Tests whether the captured item's activity is due on the given date.
                return Boolean.valueOf(ActivityPlanKt.isDueOn(((PeriodItem) arg).activity, ((LocalDate) value)));
            case 12:
                Intrinsics.checkNotNullParameter((Alarm) value, "it");
                AppData appData = (AppData) arg;
                Intrinsics.checkNotNullParameter(appData, "data");
                String key = ((Alarm) value).key;
                LocalDateTime at = ((Alarm) value).at;
                // A later snooze wins over the planned time.
                Long snoozedMillis = (Long) appData.snoozed.get(key);
                // Snooze times are stored as epoch milliseconds and read in the device's default
                // time zone; a snooze earlier than or equal to the planned time is ignored.
                if (snoozedMillis != null) {
                    LocalDateTime ldtSnoozed =
                            LocalDateTime.ofInstant(Instant.ofEpochMilli(snoozedMillis),
                                    ZoneId.systemDefault());
                    if (ldtSnoozed.compareTo(at) > 0)
                        at = ldtSnoozed;
                }
                NotifSettings n = appData.settings.notif;
                Intrinsics.checkNotNullParameter(at, "at");
                Intrinsics.checkNotNullParameter(n, "n");
                // Inside quiet hours the alarm moves to their end; the range may wrap past midnight.
                if (n.quietOn) {
                    LocalTime time = at.toLocalTime();
                    LocalTime from = n.quietFrom;
                    LocalTime to = n.quietTo;
                    // When from is after to, the quiet range wraps midnight. Example: quiet 22:00
                    // to 07:00 and an alarm at 23:30 moves to 07:00 the next day, while an alarm
                    // at 06:00 moves to 07:00 the same day.
                    boolean inQuiet = from.compareTo(to) <= 0 ? time.compareTo(from) >= 0 && time.compareTo(to) < 0 : time.compareTo(from) >= 0 || time.compareTo(to) < 0;
                    if (inQuiet) {
                        at =(from.compareTo(to) > 0 && time.compareTo(to) >= 0 ? at.toLocalDate().plusDays(1L) : at.toLocalDate()).atTime(to);
                        Intrinsics.checkNotNullExpressionValue(at, "atTime(...)");
                    }
                }
                // The result is a new alarm with the adjusted time; the key is unchanged.
                return Alarm.withTime((Alarm) value, at);
            case 13:
                Intrinsics.checkNotNullParameter((Activity) value, "it");
                // A query with no activity type matches every activity; otherwise types match
                // after both are normalized.
                return Boolean.valueOf(((ActivityQuery) arg).activityType == null || PlanHelpers.normalizeType(((Activity) value).type) == PlanHelpers.normalizeType(((ActivityQuery) arg).activityType));
            case 14:
                Intrinsics.checkNotNullParameter((ActivityRow) value, "it");
                // The captured projection gives the sort key for a row, so it must return
                // something Comparable.
                return (Comparable)((ProjectionFunction) arg).invoke(((ActivityRow) value));
            case 15:
                // Encodes any value with the captured serializer using the backup's compact JSON
                // format.
                return BackupValidator.compactFormat.encodeToString(((KSerializer) arg), value);
            case 16:
                Intrinsics.checkNotNullParameter((DayRow) value, "it");
                // Gives list items a key unique per day and item, for example "list-" then the
                // date, a dash and the item's key.
                return "list-" + ((CalendarDay) arg).view.date + "-" + ((DayRow) value).item.getKey();
            case 17:
                GraphicsLayerScope layer = (GraphicsLayerScope) value;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                // The State is read inside the layer block, so the scale follows the state's value
                // when the layer is drawn again; X and Y always get the same factor.
                layer.setScaleX(((Number)((State) arg).getValue()).floatValue());
                layer.setScaleY(((Number)((State) arg).getValue()).floatValue());
                return Unit.INSTANCE;
            case 18:
                Settings st = (Settings) value;
                Intrinsics.checkNotNullParameter(st, "st");
                SyncPreferences prefs = st.sync;
                // Appends the captured binding to the end of the synced calendars in a new list;
                // an existing equal binding is not checked for, so duplicates can occur.
                return Settings.copy(st, null, null, null, null, 0.0, null, null,
                        false, null, SyncPreferences.copy$default(prefs,
                                CollectionsKt.plus(prefs.calendars,
                                        ((CalendarBinding) arg)), null, null, null,
                                14), null, 1535);
            case 19:
                Intrinsics.checkNotNullParameter((TaskStep) value, "it");
                // Matches the step that has the same id as the captured one, using equals so null
                // ids match each other.
                return Boolean.valueOf(Intrinsics.areEqual(((TaskStep) value).id, ((TaskStep) arg).id));
            case 20:
                Intrinsics.checkNotNullParameter((Obligation) value, "it");
                return Boolean.valueOf(Intrinsics.areEqual(((Obligation) value).id, ((Obligation) arg).id));
            case 21:
                Settings base = (Settings) value;
                Intrinsics.checkNotNullParameter(base, "it");
                DayPreferences dp = base.day;
                Intrinsics.checkNotNullParameter(dp, "<this>");
                // Only sections with ordinals 5, 6 and 7 flip one habit flag each, for example
                // ordinal 6 flips completedHabits; every other section leaves the day preferences
                // as they were.
                dp = switch (((DashboardSection)arg).ordinal()) {
                    case 5 -> DayPreferences.copy(dp, !dp.loggedHabits, false, false, false, 14);
                    case 6 -> DayPreferences.copy(dp, false, !dp.completedHabits, false, false, 13);
                    case 7 -> DayPreferences.copy(dp, false, false, !dp.restHabits, false, 11);
                    default -> dp;
                };
                return Settings.copy(base, null, null, null, null, 0.0, null, null,
                        false, dp, null, null, 1791);
            case 22:
                ((CategoryPickParams) (EmptyMarker) arg).onPick.invoke((String) value);
                return Unit.INSTANCE;
            case 23:
                // Prints a marker instead of the collection itself when it contains itself, so its
                // text form does not recurse without end.
                return (value == (AbstractCollection) arg) ? "(this Collection)" : String.valueOf(value);
            case 24:
                Map.Entry entry = (Map.Entry) value;
                Intrinsics.checkNotNullParameter(entry, "it");
                AbstractMap map = (AbstractMap) arg;
                Object entryKey = entry.getKey();
                // Key and value are each checked against the map itself, so an entry pointing at
                // its own map prints "(this Map)" on that side.
                StringBuilder text = new StringBuilder().append(entryKey == map ? "(this Map)" : String.valueOf(entryKey)).append('=');
                Object entryValue = entry.getValue();
                return text.append(entryValue != map ? String.valueOf(entryValue) : "(this Map)").toString();
            default:
                KTypeProjection projection = (KTypeProjection) value;
                Intrinsics.checkNotNullParameter(projection, "it");
                KVariance variance = projection.getVariance();
                String s;
                // A null variance is the star projection, printed as "*".
                if (variance == null) {
                    s = "*";
                } else {
                    kotlin.reflect.KType type = projection.getType();
                    TypeReference reference = type instanceof TypeReference ? (TypeReference) type : null;
                    // TypeReference gives its own text form; any other type, or a null one, falls
                    // back to String.valueOf.
                    if (reference == null || (s = reference.toString()) == null) {
                        s = String.valueOf(type);
                    }
                    // Example: an OUT projection prints "out " followed by the type text, an IN
                    // projection "in " followed by it, and INVARIANT the type text alone.
                    switch (variance) {
                        case INVARIANT:
                            break;
                        case IN:
                            s = "in ".concat(s);
                            break;
                        case OUT:
                            s = "out ".concat(s);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return s;
        }
    }
}
