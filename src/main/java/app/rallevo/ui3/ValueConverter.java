/*
 * One Function1 whose kind selects a converter between stored text and typed values. It covers
 * joining sets with commas and splitting such text back into sets of strings, weekdays or dates or
 * a list of times; JSON encoding and decoding with BackupValidator.compactFormat; enum and number
 * parsing with defaults; and building list keys with fixed prefixes. The kind is fixed at
 * construction, and every call goes through one switch.
 */
package app.rallevo.ui3;

import app.rallevo.core.DailyBinding;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import A1.CollectionUtils;
import app.rallevo.ui2.ActiveSlot;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.Priority;
import app.rallevo.ui2.BackupValidator;
import app.rallevo.ui2.DayRow;
import app.rallevo.ui2.GoalPeriod;
import app.rallevo.ui2.MakeupPeriod;
import app.rallevo.core.Measure;
import app.rallevo.core.DailySource;
import e2.CollectionUtils2;
import e2.CollectionsKt;
import e2.EmptyLists;
import e2.EmptyMaps;
import q2.Function1;
import r2.Intrinsics;
import z2.IntParser;
import z2.IntParsing;

public final class ValueConverter implements Function1 {
    public final int kind;

    public ValueConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Set it = (Set) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Joins with commas and no prefix, suffix or limit, since mask 62 leaves every
                // argument but the separator at its default, using each element's toString. {"a",
                // "b"} becomes "a,b" in the set's iteration order.
                return CollectionsKt.joinToString$default((Iterable) it, ",", null, null, null, 62);
            case 1:
                String obj2 = (String) obj;
                // Null text gives an empty map, as does a decode that returns null. Otherwise the
                // JSON must be an object whose values decode as Priority, or decoding throws.
                Map stringAidStateMap = EmptyMaps.value;
                if (obj2 != null) {
                    kotlinx.serialization.json.Json jsonCodec = BackupValidator.compactFormat;
                    kotlinx.serialization.modules.SerializersModule serialModule = jsonCodec.getSerializersModule();
                    Object objDecodeFromString = jsonCodec.decodeFromString(app.rallevo.support.ScheduleSupport.serializerOrThrow(serialModule, r2.Reflection.mapType(t0.TypeFactory.typeOf(r2.Reflection.typeOf(String.class)), t0.TypeFactory.typeOf(r2.Reflection.typeOf(Priority.class)))), obj2);
                    if (objDecodeFromString != null) {
                        stringAidStateMap = (Map) objDecodeFromString;
                    }
                }
                return stringAidStateMap;
            case 2:
                DailyBinding dailyBindingA = (DailyBinding) obj;
                // A null binding gives null rather than the JSON text null.
                if (dailyBindingA != null) {
                    kotlinx.serialization.json.Json jsonCodec2 = BackupValidator.compactFormat;
                    return jsonCodec2.encodeToString(app.rallevo.support.ScheduleSupport.serializerOrThrow(jsonCodec2.getSerializersModule(), r2.Reflection.typeOf(DailyBinding.class)), dailyBindingA);
                }
                return null;
            case 3:
                Map it2 = (Map) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                kotlinx.serialization.json.Json jsonCodec3 = BackupValidator.compactFormat;
                kotlinx.serialization.modules.SerializersModule serialModule2 = jsonCodec3.getSerializersModule();
                // Uses the same Map of String to Priority serializer as kind 1, so its output
                // decodes back through kind 1.
                return jsonCodec3.encodeToString(app.rallevo.support.ScheduleSupport.serializerOrThrow(serialModule2, r2.Reflection.mapType(t0.TypeFactory.typeOf(r2.Reflection.typeOf(String.class)), t0.TypeFactory.typeOf(r2.Reflection.typeOf(Priority.class)))), it2);
            case 4:
                String strList = (String) obj;
                // Same null handling as kind 1, applied to a JSON list of strings; kind 5 writes
                // this form.
                List stringList = EmptyLists.value;
                if (strList != null) {
                    kotlinx.serialization.json.Json jsonCodec4 = BackupValidator.compactFormat;
                    kotlinx.serialization.modules.SerializersModule serialModule3 = jsonCodec4.getSerializersModule();
                    Object objDecodeFromString2 = jsonCodec4.decodeFromString(app.rallevo.support.ScheduleSupport.serializerOrThrow(serialModule3, r2.Reflection.listType(t0.TypeFactory.typeOf(r2.Reflection.typeOf(String.class)))), strList);
                    if (objDecodeFromString2 != null) {
                        stringList = (List) objDecodeFromString2;
                    }
                }
                return stringList;
            case 5:
                List it3 = (List) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                kotlinx.serialization.json.Json jsonCodec5 = BackupValidator.compactFormat;
                kotlinx.serialization.modules.SerializersModule serialModule4 = jsonCodec5.getSerializersModule();
                return jsonCodec5.encodeToString(app.rallevo.support.ScheduleSupport.serializerOrThrow(serialModule4, r2.Reflection.listType(t0.TypeFactory.typeOf(r2.Reflection.typeOf(String.class)))), it3);
            case 6:
                String it4 = (String) obj;
                // Null input throws IllegalArgumentException. Blank pieces from the split are
                // dropped, so "a,,b" gives {"a", "b"}.
                if (it4 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                Iterable iterableSplit = IntParser.split(it4, new char[]{','});
                Collection listArrayList = new ArrayList();
                for (Object element : iterableSplit) {
                    if (!IntParser.isBlank((String) element)) {
                        listArrayList.add(element);
                    }
                }
                // toSet removes repeats, so "a,a" gives {"a"}.
                return CollectionsKt.toSet((Iterable) listArrayList);
            case 7:
                Set it5 = (Set) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                return CollectionsKt.joinToString$default((Iterable) it5, ",", null, null, null, 62);
            case 8:
                String measureKindA = (String) obj;
                // The name must match a constant exactly, or valueOf throws
                // IllegalArgumentException; null passes through as null.
                return measureKindA != null ? Measure.valueOf(measureKindA) : null;
            case 9:
                String obj3 = (String) obj;
                return obj3 != null ? ActiveSlot.valueOf(obj3) : null;
            case 10:
                Measure obj4 = (Measure) obj;
                if (obj4 != null) {
                    // Writes the enum name, which kind 8 reads back.
                    return obj4.name();
                }
                return null;
            case 11:
                String it6 = (String) obj;
                if (it6 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                Iterable iterableSplit2 = IntParser.split(it6, new char[]{','});
                Collection listArrayList2 = new ArrayList();
                for (Object element2 : iterableSplit2) {
                    if (!IntParser.isBlank((String) element2)) {
                        listArrayList2.add(element2);
                    }
                }
                Iterable dayNames = (List) listArrayList2;
                Collection days = new ArrayList(CollectionUtils2.collectionSizeOrDefault(dayNames, 10));
                for (String it7 : (List<String>) dayNames) {
                    // Pieces are not trimmed, so " MONDAY" fails valueOf and throws. DayOfWeek's
                    // toString is its name, so text from a comma-join kind reads back here.
                    days.add(DayOfWeek.valueOf(it7));
                }
                return CollectionsKt.toSet((Iterable) days);
            case 12:
                Set it8 = (Set) obj;
                Intrinsics.checkNotNullParameter(it8, "it");
                return CollectionsKt.joinToString$default((Iterable) it8, ",", null, null, null, 62);
            case 13:
                String it9 = (String) obj;
                if (it9 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                Iterable iterableSplit3 = IntParser.split(it9, new char[]{','});
                Collection listArrayList3 = new ArrayList();
                for (Object element3 : iterableSplit3) {
                    if (!IntParser.isBlank((String) element3)) {
                        listArrayList3.add(element3);
                    }
                }
                Iterable it10 = (List) listArrayList3;
                Collection dates = new ArrayList(CollectionUtils2.collectionSizeOrDefault(it10, 10));
                for (Object itemV13 : it10) {
                    // Each piece must be in the ISO form that LocalDate.toString writes, or
                    // DateTimeParseException is thrown.
                    dates.add(LocalDate.parse((CharSequence) itemV13));
                }
                return CollectionsKt.toSet((Iterable) dates);
            case 14:
                Set it11 = (Set) obj;
                Intrinsics.checkNotNullParameter(it11, "it");
                return CollectionsKt.joinToString$default((Iterable) it11, ",", null, null, null, 62);
            case 15:
                String intOrZero = (String) obj;
                int parsedOrZero = 0;
                if (intOrZero != null) {
                    Integer it12 = IntParsing.parseOrNull(intOrZero);
                    if (it12 != null) {
                        parsedOrZero = it12;
                    }
                }
                // Null input, or a string that parseOrNull rejects, gives 0: "7" gives 7 and "x"
                // gives 0.
                return parsedOrZero;
            case 16:
                String recordTypeA = (String) obj;
                return recordTypeA != null ? DailySource.valueOf(recordTypeA) : null;
            case 17:
                String intOrOne = (String) obj;
                int parsedOrOne = 1;
                if (intOrOne != null) {
                    Integer it13 = IntParsing.parseOrNull(intOrOne);
                    if (it13 != null) {
                        parsedOrOne = it13;
                    }
                }
                // Same as kind 15 except that the fallback is 1, so "x" gives 1.
                return parsedOrOne;
            case 18:
                String it14 = (String) obj;
                // Null passes through; any other text must parse as a LocalTime, or the parse
                // throws.
                return it14 != null ? LocalTime.parse(it14) : null;
            case 19:
                if (obj != null) {
                    // Any non-null object becomes its toString; null stays null.
                    return obj.toString();
                }
                return null;
            case 20:
                // parseBoolean ignores case and maps null and any other text to false: "TRUE"
                // gives true and "yes" gives false.
                return Boolean.parseBoolean((String) obj);
            case 21:
                String it15 = (String) obj;
                // Returns non-null text unchanged; null throws.
                Intrinsics.checkNotNullParameter(it15, "it");
                return it15;
            case 22:
                String obj6 = (String) obj;
                return obj6 != null ? LocalDate.parse(obj6) : null;
            case 23:
                String it16 = (String) obj;
                if (it16 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                Iterable iterableSplit4 = IntParser.split(it16, new char[]{','});
                Collection listArrayList4 = new ArrayList();
                for (Object element4 : iterableSplit4) {
                    if (!IntParser.isBlank((String) element4)) {
                        listArrayList4.add(element4);
                    }
                }
                Iterable timeTexts = (List) listArrayList4;
                Collection times = new ArrayList(CollectionUtils2.collectionSizeOrDefault(timeTexts, 10));
                for (Object itemV14 : timeTexts) {
                    times.add(LocalTime.parse((CharSequence) itemV14));
                }
                // Unlike the other split kinds this returns a List, so the order and any repeated
                // times are kept.
                return (List) times;
            case 24:
                DayRow it17 = (DayRow) obj;
                Intrinsics.checkNotNullParameter(it17, "it");
                // Ongoing rows get an "ongoing-" prefix while kind 25 uses the bare key, so the
                // same item yields different keys in the two places.
                return CollectionUtils.concat("ongoing-", it17.item.getKey());
            case 25:
                DayRow it18 = (DayRow) obj;
                Intrinsics.checkNotNullParameter(it18, "it");
                return it18.item.getKey();
            case 26:
                // Kinds 26 and 27 behave the same way, formatting an Integer with twoDigits.
                return ActivityScreensKt.twoDigits((Integer) obj);
            case 27:
                return ActivityScreensKt.twoDigits((Integer) obj);
            case 28:
                GoalPeriod it21 = (GoalPeriod) obj;
                Intrinsics.checkNotNullParameter(it21, "it");
                // The prefixes keep goal and makeup keys apart: an id of "x" gives "goal-x" here
                // and "makeup-x" in the last branch.
                return CollectionUtils.concat("goal-", it21.item.item.id);
            default:
                MakeupPeriod it22 = (MakeupPeriod) obj;
                Intrinsics.checkNotNullParameter(it22, "it");
                // Every kind not matched above, including any kind above 28, lands here.
                return CollectionUtils.concat("makeup-", it22.item.item.id);
        }
    }
}
