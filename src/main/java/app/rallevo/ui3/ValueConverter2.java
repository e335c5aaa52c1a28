/*
 * Most kinds come in pairs, where one decodes compact JSON text and its partner encodes the same
 * shape back: 5 and 7, 8 and 9, 10 and 11, 14 and 15, 16 and 17, 18 and 19, 20 and 21, 22 and 24,
 * 26 and 27, and 28 with the default. Every JSON step uses the shared
 * BackupValidator.compactFormat. Kinds 0 to 4 instead derive keys or labels from row objects, and
 * 12 and 13 pass strings through. Decoders differ on null: some throw IllegalArgumentException and
 * others return null. Both halves of a pair must keep the same layout, or text written by one will
 * not read back through the other.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.DailyBinding;
import app.rallevo.core.ExternalEvent;
import app.rallevo.core.Obligation;
import app.rallevo.core.TaskStep;
import app.rallevo.ui2.ApptItem;
import app.rallevo.ui2.BackupValidator;
import app.rallevo.ui2.DayRow;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.modules.SerializersModule;

/**
 * List keys and converters between saved JSON strings and UI values; {@link #kind} selects which one.
 */
public final class ValueConverter2 implements q2.c_2 {

    /**
     * Values 0 to 28 pick a named branch; any other value, negative ones included, runs the
     * default encoder.
     */
    public final int kind;

    public ValueConverter2(int kind) {
        this.kind = kind;
    }

    /**
     * Each branch casts the argument to the type it expects, so a non-null argument of the wrong
     * type for the kind fails with ClassCastException.
     */
    @Override
    public final Object i(Object obj) {
        switch (this.kind) {
            case 0: {
                DayRow dayRow = (DayRow) obj;
                r2.i_2.e(dayRow, "it");
                // Key for a day row, produced by A1.d_2.j from the literal "day-" and the entry's
                // key.
                return A1.d_2.j("day-", dayRow.dayEntry.getKey());
            }
            case 1:
            case 3:
            // Three kinds share this body and key an appointment row by its id, so any of them
            // gives the same key for the same row.
            case 4: {
                ApptItem apptItem = (ApptItem) obj;
                r2.i_2.e(apptItem, "it");
                return apptItem.appointment.id;
            }
            case 2: {
                ExternalEvent externalEvent = (ExternalEvent) obj;
                LocalDate date = externalEvent.date;
                // The label is the date's ISO text, a " · " separator, and the title after
                // z2.m_2.b0 with 80.
                String title = z2.m_2.b0(externalEvent.title, 80);
                return date + " · " + title;
            }
            case 5: {
                String text = (String) obj;
                // Null text maps to null instead of throwing, so a missing saved activity stays
                // absent.
                if (text != null) {
                    kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                    return (Activity) json.decodeFromString(t2.a_2.W(json.getSerializersModule(), r2.w_2.b(Activity.class)), text);
                }
                return null;
            }
            case 6: {
                List strings = (List) obj;
                r2.i_2.e(strings, "it");
                // The list is handed to e2.m_2.D2 with a "," separator.
                return e2.m_2.D2(strings, ",", null, null, null, 62);
            }
            case 7: {
                Activity activity = (Activity) obj;
                // Mirror of branch 5: null in gives null out, and otherwise the Activity is
                // written in the same format that branch 5 reads.
                if (activity != null) {
                    kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                    return json.encodeToString(t2.a_2.W(json.getSerializersModule(), r2.w_2.b(Activity.class)), activity);
                }
                return null;
            }
            case 8: {
                String text = (String) obj;
                kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                // Unlike branch 16, which returns null, this decoder requires text and throws
                // IllegalArgumentException when it is null.
                if (text == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                SerializersModule module = json.getSerializersModule();
                // The form is stored as a flat list of strings. periodFromFields here and periodToFields in
                // branch 9 must agree on the position of each field.
                return ActivityForm.periodFromFields((List) json.decodeFromString(
                        t2.a_2.W(module, r2.w_2.c(t0.m_2.g(r2.w_2.b(String.class)))), text));
            }
            case 9: {
                PlanningFormState state = (PlanningFormState) obj;
                r2.i_2.e(state, "it");
                kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                // The JSON written here is a single array of strings whose order is set by
                // periodToFields.
                List values = ActivityForm.periodToFields(state);
                SerializersModule module = json.getSerializersModule();
                return json.encodeToString(t2.a_2.W(module, r2.w_2.c(t0.m_2.g(r2.w_2.b(String.class)))), values);
            }
            case 10: {
                String text = (String) obj;
                kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                if (text == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                SerializersModule module = json.getSerializersModule();
                Iterable iterable = (Iterable) json.decodeFromString(
                        t2.a_2.W(module, r2.w_2.c(t0.m_2.g(r2.w_2.c(t0.m_2.g(r2.w_2.b(String.class)))))), text);
                // Each inner string list becomes one form in the same order, so an outer array of
                // three rows yields three forms.
                ArrayList states = new ArrayList<>(e2.o_2.i2(iterable, 10));
                for (List values : (Iterable<List>) iterable) {
                    states.add(ActivityForm.periodFromFields(values));
                }
                return states;
            }
            case 11: {
                Iterable iterable = (List) obj;
                r2.i_2.e(iterable, "it");
                kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                // Each form is flattened with periodToFields before the outer list is encoded, matching
                // the decode in branch 10.
                ArrayList rows = new ArrayList<>(e2.o_2.i2(iterable, 10));
                for (PlanningFormState state : (Iterable<PlanningFormState>) iterable) {
                    rows.add(ActivityForm.periodToFields(state));
                }
                SerializersModule module = json.getSerializersModule();
                return json.encodeToString(t2.a_2.W(module,
                        r2.w_2.c(t0.m_2.g(r2.w_2.c(t0.m_2.g(r2.w_2.b(String.class)))))), rows);
            }
            case 12: {
                String text = (String) obj;
                // Null becomes the empty string, so this kind never returns null.
                return text != null ? text : "";
            }
            case 13:
                // Passes the value through unchanged, null included.
                return (String) obj;
            case 14: {
                String text = (String) obj;
                kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                if (text == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                SerializersModule module = json.getSerializersModule();
                // Decodes a JSON array of TaskStep objects, the shape that branch 15 writes.
                return (List) json.decodeFromString(t2.a_2.W(module, r2.w_2.c(t0.m_2.g(r2.w_2.b(TaskStep.class)))), text);
            }
            case 15: {
                List list = (List) obj;
                r2.i_2.e(list, "it");
                kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                SerializersModule module = json.getSerializersModule();
                return json.encodeToString(t2.a_2.W(module, r2.w_2.c(t0.m_2.g(r2.w_2.b(TaskStep.class)))), list);
            }
            case 16: {
                String text = (String) obj;
                // Nullable variant of branch 8: null text gives null, and any other text is
                // decoded as the same flat field list.
                if (text != null) {
                    kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                    SerializersModule module = json.getSerializersModule();
                    return ActivityForm.periodFromFields((List) json.decodeFromString(
                        t2.a_2.W(module, r2.w_2.c(t0.m_2.g(r2.w_2.b(String.class)))), text));
                }
                return null;
            }
            case 17: {
                PlanningFormState state = (PlanningFormState) obj;
                // Nullable variant of branch 9: a null form is stored as null rather than as JSON.
                if (state != null) {
                    kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                    List values = ActivityForm.periodToFields(state);
                    SerializersModule module = json.getSerializersModule();
                    return json.encodeToString(t2.a_2.W(module, r2.w_2.c(t0.m_2.g(r2.w_2.b(String.class)))), values);
                }
                return null;
            }
            case 18: {
                String text = (String) obj;
                kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                if (text == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                SerializersModule module = json.getSerializersModule();
                // The result maps string keys to booleans; branch 19 encodes the same shape.
                return (Map) json.decodeFromString(
                        t2.a_2.W(module,
                                r2.w_2.d(t0.m_2.g(r2.w_2.b(String.class)),
                                        t0.m_2.g(r2.w_2.b(boolean.class)))), text);
            }
            case 19: {
                Map map = (Map) obj;
                r2.i_2.e(map, "it");
                kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                SerializersModule module = json.getSerializersModule();
                return json.encodeToString(t2.a_2.W(module,
                        r2.w_2.d(t0.m_2.g(r2.w_2.b(String.class)),
                                t0.m_2.g(r2.w_2.b(boolean.class)))), map);
            }
            case 20: {
                String text = (String) obj;
                kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                if (text == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                SerializersModule module = json.getSerializersModule();
                Iterable iterable = (Iterable) json.decodeFromString(
                        t2.a_2.W(module, r2.w_2.c(t0.m_2.g(r2.w_2.c(t0.m_2.g(r2.w_2.b(String.class)))))), text);
                ArrayList entries = new ArrayList<>(e2.o_2.i2(iterable, 10));
                for (List row : (Iterable<List>) iterable) {
                    // Each row must hold at least four strings in the order id, title, amount,
                    // date, which is the order branch 21 writes. A shorter row makes get throw
                    // IndexOutOfBoundsException.
                    String id = (String) row.get(0);
                    String title = (String) row.get(1);
                    String amount = (String) row.get(2);
                    Object dateValue = row.get(3);
                    // A blank date column means no date.
                    if (z2.m_2.M((String) dateValue)) {
                        dateValue = null;
                    }
                    String dateText = (String) dateValue;
                    // A kept date must be ISO text in yyyy-MM-dd form for LocalDate.parse;
                    // anything else throws DateTimeParseException.
                    LocalDate parse = dateText != null ? LocalDate.parse(dateText) : null;
                    entries.add(new EntryRow(id, title, amount, parse));
                }
                return entries;
            }
            case 21: {
                Iterable iterable = (List) obj;
                r2.i_2.e(iterable, "it");
                kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                ArrayList rows = new ArrayList<>(e2.o_2.i2(iterable, 10));
                for (EntryRow targetEntry : (Iterable<EntryRow>) iterable) {
                    String entryId = targetEntry.entryId;
                    // Title, amount and date are read from the row's state values as they stand at
                    // the time of the call.
                    String title = (String) targetEntry.titleState.getValue();
                    String amount = (String) targetEntry.amountState.getValue();
                    LocalDate date = (LocalDate) targetEntry.dateState.getValue();
                    String dateText = null;

                    if (date != null) {
                        dateText = date.toString();
                    }

                    // A missing date is written as an empty string, which branch 20 turns back
                    // into null.
                    if (dateText == null) {
                        dateText = "";
                    }

                    rows.add(e2.n_2.c2(new String[]{entryId, title, amount, dateText}));
                }
                SerializersModule module = json.getSerializersModule();
                return json.encodeToString(t2.a_2.W(module,
                        r2.w_2.c(t0.m_2.g(r2.w_2.c(t0.m_2.g(r2.w_2.b(String.class)))))), rows);
            }
            case 22: {
                String text = (String) obj;
                kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                if (text == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                SerializersModule module = json.getSerializersModule();
                Map map = (Map) json.decodeFromString(
                        t2.a_2.W(module,
                                r2.w_2.d(t0.m_2.g(r2.w_2.b(String.class)),
                                        t0.m_2.g(r2.w_2.b(String.class)))), text);
                // Works in two passes: keys become DayOfWeek through valueOf, then values become
                // LocalTime. Both maps are LinkedHashMaps, so key order is kept. For example,
                // {"MONDAY":"08:30"} yields MONDAY mapped to 08:30, while a key such as "Monday"
                // makes valueOf throw IllegalArgumentException.
                LinkedHashMap byDay = new LinkedHashMap<>(e2.A_2.K1(map.size()));
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    byDay.put(DayOfWeek.valueOf((String) entry.getKey()), entry.getValue());
                }
                Map timesByDay = new LinkedHashMap<>(e2.A_2.K1(byDay.size()));
                for (Map.Entry entry : (Set<Map.Entry>) byDay.entrySet()) {
                    timesByDay.put(entry.getKey(), LocalTime.parse((CharSequence) entry.getValue()));
                }
                return timesByDay;
            }
            case 23: {
                String text = (String) obj;
                if (text == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The text is passed to z2.m_2.W with ','. Each part is kept unless z2.m_2.M
                // returns true for it, and each kept part must be an exact DayOfWeek constant name
                // before the list goes to e2.m_2.Z2.
                Iterable parts = z2.m_2.W(text, new char[]{','});
                ArrayList names = new ArrayList<>();
                for (Object part : parts) {
                    if (!z2.m_2.M((String) part)) {
                        names.add(part);
                    }
                }
                ArrayList days = new ArrayList<>(e2.o_2.i2(names, 10));
                for (String name : (ArrayList<String>) names) {
                    days.add(DayOfWeek.valueOf(name));
                }
                return e2.m_2.Z2(days);
            }
            case 24: {
                Map map = (Map) obj;
                r2.i_2.e(map, "it");
                kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                LinkedHashMap byName = new LinkedHashMap<>(e2.A_2.K1(map.size()));
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Inverse of branch 22: keys become DayOfWeek names and values become
                    // LocalTime.toString text, so MONDAY with 08:30 is written as
                    // "MONDAY":"08:30". A time with seconds keeps them, as in 08:30:15, and
                    // LocalTime.parse in branch 22 reads both forms.
                    byName.put(((DayOfWeek) entry.getKey()).name(), entry.getValue());
                }
                Map timesByName = new LinkedHashMap<>(e2.A_2.K1(byName.size()));
                for (Map.Entry entry : (Set<Map.Entry>) byName.entrySet()) {
                    timesByName.put(entry.getKey(), ((LocalTime) entry.getValue()).toString());
                }
                SerializersModule module = json.getSerializersModule();
                return json.encodeToString(t2.a_2.W(module,
                        r2.w_2.d(t0.m_2.g(r2.w_2.b(String.class)),
                                t0.m_2.g(r2.w_2.b(String.class)))), timesByName);
            }
            case 25: {
                String text = (String) obj;
                // Null text gives null; any other text must decode as one DailyBinding object.
                if (text != null) {
                    kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                    return (DailyBinding) json.decodeFromString(t2.a_2.W(json.getSerializersModule(), r2.w_2.b(DailyBinding.class)), text);
                }
                return null;
            }
            case 26: {
                String text = (String) obj;
                kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                if (text == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                SerializersModule module = json.getSerializersModule();
                // Requires text, then decodes a JSON array of Obligation objects in the shape that
                // branch 27 writes.
                return (List) json.decodeFromString(t2.a_2.W(module, r2.w_2.c(t0.m_2.g(r2.w_2.b(Obligation.class)))), text);
            }
            case 27: {
                List list = (List) obj;
                r2.i_2.e(list, "it");
                kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                SerializersModule module = json.getSerializersModule();
                return json.encodeToString(t2.a_2.W(module, r2.w_2.c(t0.m_2.g(r2.w_2.b(Obligation.class)))), list);
            }
            case 28: {
                String text = (String) obj;
                kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                if (text == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                SerializersModule module = json.getSerializersModule();
                // A plain string-to-string map with no key or value conversion, unlike branch 22;
                // the default branch writes this shape.
                return (Map) json.decodeFromString(
                        t2.a_2.W(module,
                                r2.w_2.d(t0.m_2.g(r2.w_2.b(String.class)),
                                        t0.m_2.g(r2.w_2.b(String.class)))), text);
            }
            default: {
                // Reached for every kind not listed above, not only 29, so an unlisted kind
                // encodes its argument as a map with string keys and values.
                Map map = (Map) obj;
                r2.i_2.e(map, "it");
                kotlinx.serialization.json.Json json = BackupValidator.compactFormat;
                SerializersModule module = json.getSerializersModule();
                return json.encodeToString(t2.a_2.W(module,
                        r2.w_2.d(t0.m_2.g(r2.w_2.b(String.class)),
                                t0.m_2.g(r2.w_2.b(String.class)))), map);
            }
        }
    }
}
