/*
 * Gathers static helpers for the app beside an abstract kotlinx decoder base. Categories are a
 * flat list linked by parentId, and findChildren and flattenCategoryTree turn it into an ordered
 * depth-first tree. Search, path, removal, validation and id-collection helpers are built on that
 * tree. Day scoring starts in computeDailyTotals, which sends some activities to
 * selectDailyAmountFor, some to a day view and the rest to a per-type check, then sums every
 * DayScore with accumulateDayResult. Other helpers parse font-family XML, pack floats into longs,
 * edit arrays, handle text selection and spans, look up serializers and convert durations.
 */
package app.rallevo.serial2;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;
import android.view.inputmethod.ExtractedText;

import app.rallevo.core.Activity;
import app.rallevo.core.AppData;
import app.rallevo.core.Category;
import app.rallevo.core.Config;
import app.rallevo.core.DisplayPreferences;
import app.rallevo.core.LogEntry;
import app.rallevo.core.Target;

import base.MapUtils;
import kotlinx.serialization.modules.SerializersModule;

import kotlin.collections.ArrayDeque;
import collections.ArrayUtils;
import collections.CapacityUtils;
import collections.CollectionUtils;
import collections.CollectionUtils2;
import collections.EmptyMap;
import collections.ListOps;
import collections.ListOps2;
import collections.SetUtils;

import comparators.ErrorHandler;

import coordinates.LayoutPosition;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.NullableSerializer;
import descriptors.ReflectionSupport;

import androidx.compose.ui.graphics.drawscope.DrawStyle;

import kotlin.time.DurationUnit;

import androidx.core.content.res.FontResourcesParserCompat;

import androidx.core.provider.FontRequest;

import fonts.FontConfigReader;
import fonts.FontResolver;
import fonts.FontVariations;
import fonts.FontWeightAdjustment;
import app.health.HealthFontProvider;
import fonts.TypefaceAdjuster;
import fonts.VariationSettingFormatter;

import androidx.compose.ui.geometry.Rect;
import geometry.Offsets;
import geometry.Sizes;

import graphics.PaintBrush;
import androidx.compose.ui.graphics.Shape;

import handlers.HandlerFactory;

import androidx.compose.ui.text.input.TextFieldValue;

import java.util.ListIterator;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jvm.ClassNames;
import jvm.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.reflect.KType;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import kotlin.jvm.functions.Function2;

import kotlin.Result.Failure;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Pair;

import modifiers.ModifierSupport;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nodes.NodeSetters;

import ops.OperationBuffer;

import org.xmlpull.v1.XmlPullParserException;

import parcels.ParcelReader;

import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityPlanKt;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.ActivityType;
import app.rallevo.core.FlexibleDayMode;
import app.rallevo.core.ProjectState;
import app.rallevo.ui2.CategoryLookup;
import app.rallevo.ui2.CategoryStat;
import app.rallevo.ui2.CompletionTotals;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.DayScore;
import app.rallevo.ui2.DayView;
import app.rallevo.ui2.FieldExtractor;
import app.rallevo.ui2.ItemState;
import app.rallevo.core.Measure;
import app.rallevo.ui2.OccurrenceItem;
import app.rallevo.ui2.PeriodItem;
import app.rallevo.ui2.PlannerKt;
import app.rallevo.ui2.Report;
import app.rallevo.ui2.ReportItem;
import app.rallevo.ui2.ProjectTasks;
import app.rallevo.ui2.TaskItem;
import planner.TextSupport;
import app.rallevo.core.Tone;

import ranges.TextRanges;

import kotlin.reflect.KClass;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KType;

import D.q_2;
import D.e_2;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;

import selection.AnchorSupplier;
import selection.BoundaryAdjuster;
import selection.BoxRestarter;
import selection.ContentMeasurePolicy;
import selection.InclusionRule;
import selection.LineSupplier;
import selection.SelectableInfo;
import selection.SelectionAnchor;
import selection.SelectionRange;
import selection.SummaryCard;

import sequences.SequenceBuilders;

import kotlinx.serialization.PolymorphicSerializer;
import app.rallevo.serial.SwitchCallable;
import kotlinx.serialization.SerializationException;
import serializers.SerializerCaches;

import strings.HashCombiner;

import androidx.compose.ui.text.style.ResolvedTextDirection;
import style.TextForeground;

import app.rallevo.support.ScheduleSupport;

import textfield.LayoutResultHolder;
import textfield.TextDelegate;

import textlayout.InclusionRules;
import textlayout.ParagraphLayout;
import textlayout.RangeMath;
import textlayout.SpanStyleSpec;
import textlayout.SpanStyles;
import textlayout.TextLayout;

import textutil.IntParser;

import androidx.compose.ui.unit.Density;
import units.ScreenDensity;
import units.TextUnits;
import units.UnitKind;

import androidx.compose.ui.platform.ViewConfiguration;

/**
 * Default Decoder and CompositeDecoder behaviour. Each typed element call ignores the descriptor
 * and index and reads the next single value. A structure is read by this same instance. Value
 * reads that a subclass does not override end in throwUnsupportedType. Byte, short, int and long
 * reads are abstract, so every concrete subclass supplies at least those four.
 */
public abstract class AbstractValueDecoder implements Decoder, CompositeDecoder {
    /**
     * Groups categories by parentId in first-seen order and sorts each group with the comparator
     * built from the two ErrorHandler extractors. It then gives each member a new sort position
     * counting 0, 1, 2 within its group. The output lists group after group: parents A with
     * children x and y, and B with child z, give x, y, z at positions 0, 1, 0. A new list is
     * returned and the input list is only read.
     */
    public static final ArrayList regroupSiblings(ArrayList arrayList) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            String str = ((Category) next).parentId;
            Object obj = linkedHashMap.get(str);
            if (obj == null) {
                // The first member seen for a parentId creates that group's list. A null parentId,
                // meaning a top-level category, is a key like any other, because LinkedHashMap
                // accepts null keys.
                obj = MapUtils.putNewList(linkedHashMap, str);
            }
            ((List) obj).add(next);
        }
        Iterable values = linkedHashMap.values();
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = values.iterator();
        while (it2.hasNext()) {
            Iterable sorted = CollectionUtils.sortedWith((List) it2.next(), ActivityEditorScreen.compareBy(new ErrorHandler(28), new ErrorHandler(29)));
            ArrayList arrayList3 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(sorted, 10));
            Iterator it3 = sorted.iterator();
            int i = 0;
            while (true) {
                if (!it3.hasNext()) {
                    break;
                }
                Object next2 = it3.next();
                int i2 = i + 1;
                // The counter can go negative only through int overflow, which would take more
                // than Integer.MAX_VALUE siblings.
                if (i < 0) {
                    ListOps.throwIndexOverflow();
                    throw null;
                }
                // Renumber the sort order within each sibling group.
                arrayList3.add(Category.copy$default((Category) next2, null, null, i, false, null, null, null, 247));
                i = i2;
            }
            ListOps2.addAll(arrayList2, arrayList3);
        }
        return arrayList2;
    }

    /**
     * Puts the float's bits in the low 32 bits and ORs the caller's high word j on top. j must
     * carry only high bits, because any low bits would mix into the float. toTextUnit passes 1L <<
     * 32, so 12 becomes (1L << 32) | floatToIntBits(12f).
     */
    public static final long packFloatBits(float f, long j) {
        long floatToIntBits;
        long j2;
        // floatToIntBits folds every NaN into one canonical pattern, unlike the raw variant that
        // packFloats uses.
        floatToIntBits = Float.floatToIntBits(f);
        j2 = floatToIntBits & 4294967295L;
        long j3 = j2 | j;
        UnitKind[] unitKinds = TextUnits.kinds;
        return j3;
    }

    /**
     * Reads a font-family XML resource into one of two entry kinds. A provider request is built
     * when the first three attribute values read below are all present, and a list of font files
     * otherwise. A root element other than font-family makes require throw. IOException and
     * XmlPullParserException from the parser reach the caller.
     */
    public static FontResourcesParserCompat.FamilyResourceEntry parseFontFamily(XmlResourceParser parser, Resources resources) throws IOException, XmlPullParserException {
        FontRequest fallbackQuery;
        // Skips to the first start tag (2) or to the end of the document (1), passing over
        // anything before the root element.
        while (true) {
            int next = parser.next();
            if (next == 2 || next == 1) {
                break;
            }
        }
        if (parser.getEventType() != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        parser.require(2, null, "font-family");
        if (parser.getName().equals("font-family")) {
            // All attributes are read before recycle, because the TypedArray must not be used once
            // it has gone back to its pool.
            TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.fontFamily);
            String string = obtainAttributes.getString(0);
            String string2 = obtainAttributes.getString(5);
            String string3 = obtainAttributes.getString(6);
            String string4 = obtainAttributes.getString(2);
            int resourceId = obtainAttributes.getResourceId(1, 0);
            int i = obtainAttributes.getInteger(3, 1);
            int i2 = obtainAttributes.getInteger(4, 500);
            String string5 = obtainAttributes.getString(7);
            obtainAttributes.recycle();
            // Without authority, package and query the family lists its font files directly.
            if (string == null || string2 == null || string3 == null) {
                ArrayList arrayList = new ArrayList();
                while (parser.next() != 3) {
                    if (parser.getEventType() == 2) {
                        if (parser.getName().equals("font")) {
                            TypedArray obtainAttributes2 = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.fontFamilyFont);
                            // Each font attribute is looked up at two indices, using the first (8,
                            // 6, 9, 7 or 5) when it has a value and the second otherwise. Weight
                            // defaults to 400, italic holds only when the stored value is exactly
                            // 1, and the collection index defaults to 0.
                            int i3 = obtainAttributes2.hasValue(8) ? 8 : 1;
                            int weight = obtainAttributes2.getInt(i3, 400);
                            boolean z = 1 == obtainAttributes2.getInt(obtainAttributes2.hasValue(6) ? 6 : 2, 0);
                            int i4 = obtainAttributes2.hasValue(9) ? 9 : 3;
                            String string6 = obtainAttributes2.getString(obtainAttributes2.hasValue(7) ? 7 : 4);
                            int i5 = obtainAttributes2.getInt(i4, 0);
                            int i6 = obtainAttributes2.hasValue(5) ? 5 : 0;
                            int resourceId2 = obtainAttributes2.getResourceId(i6, 0);
                            String string7 = obtainAttributes2.getString(i6);
                            obtainAttributes2.recycle();
                            // Consumes everything up to this font element's end tag, so the outer
                            // loop resumes with the next sibling.
                            while (parser.next() != 3) {
                                skipXmlElement(parser);
                            }
                            arrayList.add(new FontResourcesParserCompat.FontFileResourceEntry(string7, weight, z, string6, i5, resourceId2));
                        } else {
                            skipXmlElement(parser);
                        }
                    }
                }
                // A file-based family with no font children yields null, not an empty entry.
                if (arrayList.isEmpty()) {
                    return null;
                }
                return new FontResourcesParserCompat.FontFamilyFilesResourceEntry((FontResourcesParserCompat.FontFileResourceEntry[]) arrayList.toArray(new FontResourcesParserCompat.FontFileResourceEntry[0]));
            }
            // A provider family ignores its children; this loop just runs to the family's end tag.
            while (true) {
                if (parser.next() == 3) {
                    break;
                }
                skipXmlElement(parser);
            }
            // The certificate lists come from the resource id read above. An id of 0 gives an
            // empty list.
            List readStringArrays = readStringArrays(resources, resourceId);
            if (string4 != null) {
                fallbackQuery = new FontRequest(string, string2, string4, readStringArrays);
            } else {
                fallbackQuery = null;
            }
            // The FontRequest takes authority, package and query in that order, plus the
            // certificate lists. Fetch strategy defaults to 1 and timeout to 500 when those
            // attributes are absent.
            return new FontResourcesParserCompat.ProviderResourceEntry(new FontRequest(string, string2, string3, readStringArrays), i, i2, string5);
        }
        skipXmlElement(parser);
        return null;
    }

    /**
     * Puts the first float in the high 32 bits and the second in the low 32, using raw bits so NaN
     * payloads survive: (1f, 2f) gives 0x3F800000_40000000. The mask on the low word stops a
     * negative float's sign extension from overwriting the high word.
     */
    public static final long packFloats(float f, float f2) {
        long floatToRawIntBits;
        long j;
        long floatToRawIntBits2;
        long j2;
        floatToRawIntBits = Float.floatToRawIntBits(f);
        j = floatToRawIntBits << 32;
        floatToRawIntBits2 = Float.floatToRawIntBits(f2);
        j2 = floatToRawIntBits2 & 4294967295L;
        return j | j2;
    }

    /**
     * Builds the display path of a category from the root down to itself, joined by the separator.
     * For C under B under A the result is A, B, C in that order. An unknown or null id gives an
     * empty string, and a parentId that names no category ends the chain there.
     */
    public static String buildCategoryPath(String str, List categories) {
        Intrinsics.checkParameter(categories, "<this>");
        ArrayList arrayList = new ArrayList();
        Category parent = findCategory(str, categories);
        Set seen = new LinkedHashSet();
        // Walk up the parent chain; the seen set stops on cycles.
        while (parent != null && seen.add(parent.id)) {
            // Inserting at index 0 puts each ancestor in front, so the list ends with the starting
            // category.
            arrayList.add(0, parent.name);
            parent = findCategory(parent.parentId, categories);
        }
        return CollectionUtils.joinToString(arrayList, " \u203a ", null, null, null, 62);
    }

    /**
     * When bit value 4 is set in i, z is replaced by false. The subtree flag is always true, so
     * activities of descendant categories are included, and archived ones are kept only when the
     * resolved z is true. The mask 2 leaves z as given, and the mask 6 forces false.
     */
    public static ArrayList findActivities(AppData appData, String str, boolean z, int i) {
        return filterActivities(appData, str, true, (i & 4) != 0 ? false : z);
    }

    /**
     * Left and top come from the offset, and right and bottom add the size: offset (10, 20) with
     * size (5, 8) gives Rect(10, 20, 15, 28).
     */
    public static final Rect rectFromOffsetAndSize(long offset, long size) {
        float left = Offsets.x(offset);
        float top = Offsets.y(offset);
        float x = Offsets.x(offset);
        float right = Sizes.width(size) + x;
        float y = Offsets.y(offset);
        float bottom = Sizes.height(size) + y;
        return new Rect(left, top, right, bottom);
    }

    /** countProjectTasks under the names the project dialogs and the category save call. */
    public static final ProjectTasks projectTasks(DayContext context, String categoryId) {
        return countProjectTasks(context, categoryId);
    }

    /**
     * Gives the same result as countProjectTasks for the same arguments.
     */
    public static final ProjectTasks countTaskStatuses(DayContext context, String categoryId) {
        return countProjectTasks(context, categoryId);
    }

    /** collectCategoryIds under the name the move dialog calls. */
    public static final LinkedHashSet idSet(String str, List categories) {
        return collectCategoryIds(str, categories);
    }

    /** The name of the category with this id, or null when there is none. */
    public static final String categoryName(String str, List categories) {
        Category category = findCategory(str, categories);
        return category != null ? category.name : null;
    }

    /**
     * Summarises the TASK activities of a category and its descendants, archived ones included,
     * using each one's current TaskItem. total counts every task that is not cancelled, and done
     * and cancelled count their own states. archived and late count only tasks that are neither
     * done nor cancelled, and late also needs the task to be unarchived. Tasks DONE, CANCELLED,
     * LATE unarchived and LATE archived give total 3, done 1, cancelled 1, archived 1, late 1.
     */
    public static final ProjectTasks countProjectTasks(DayContext context, String categoryId) {
        Intrinsics.checkParameter(categoryId, "categoryId");
        // Mask 2 leaves bit value 4 clear, so archived activities stay in the list.
        ArrayList activities = findActivities(context.appData, categoryId, true, 2);
        ArrayList taskActivities = new ArrayList();
        for (Object obj : activities) {
            if (((Activity) obj).type == ActivityType.TASK) {
                taskActivities.add(obj);
            }
        }
        ArrayList tasks = new ArrayList(CollectionUtils2.collectionSizeOrDefault(taskActivities, 10));
        for (Activity activity : (ArrayList<Activity>) taskActivities) {
            tasks.add(ActivityPlanKt.currentTask(context, activity));
        }
        ArrayList openTasks = new ArrayList();
        for (Object obj : tasks) {
            TaskItem task = (TaskItem) obj;
            // Only DONE and CANCELLED count as closed; every other state keeps the task open.
            if (!ListOps.listOf(new ItemState[]{ItemState.DONE, ItemState.CANCELLED}).contains(task.state)) {
                openTasks.add(obj);
            }
        }
        int total = 0;
        for (TaskItem task : (ArrayList<TaskItem>) tasks) {
            // Because of the &&, only matching tasks bump the counter, and the < 0 test catches
            // int overflow.
            if (task.state != ItemState.CANCELLED && ++total < 0) {
                ListOps.throwCountOverflow();
                throw null;
            }
        }
        int done = 0;
        for (TaskItem task : (ArrayList<TaskItem>) tasks) {
            if (task.state == ItemState.DONE && ++done < 0) {
                ListOps.throwCountOverflow();
                throw null;
            }
        }
        int cancelled = 0;
        for (TaskItem task : (ArrayList<TaskItem>) tasks) {
            if (task.state == ItemState.CANCELLED && ++cancelled < 0) {
                ListOps.throwCountOverflow();
                throw null;
            }
        }
        int archived = 0;
        for (TaskItem task : (ArrayList<TaskItem>) openTasks) {
            if (task.activity.archivedAt != null && ++archived < 0) {
                ListOps.throwCountOverflow();
                throw null;
            }
        }
        int late = 0;
        for (TaskItem task : (ArrayList<TaskItem>) openTasks) {
            if (task.activity.archivedAt == null) {
                if (task.state == ItemState.LATE && ++late < 0) {
                    ListOps.throwCountOverflow();
                    throw null;
                }
            }
        }
        return new ProjectTasks(total, done, cancelled, archived, late);
    }

    /**
     * Emits one layout node that has ContentMeasurePolicy, the current composition locals and the
     * materialised modifier, then runs content inside that node. changed carries bits from the
     * caller, and dirty fills in the modifier bits (mask 6) and content bits (mask 0x30) when the
     * caller left them clear. After the group, a non-null RestartScope from the composer is given
     * a BoxRestarter built from changed, modifier and content.
     */
    public static final void ContentBox(androidx.compose.ui.Modifier modifier, Function2 content, q_2 composer, int changed) {
        composer.startRestartGroup(-2105228848);
        int dirty;
        // When changed & 6 is zero, dirty becomes changed plus 4 or 2, chosen by
        // composer.g(modifier); content does the same with 32 or 16 from composer.i. With changed
        // 0 and both calls false, dirty is 2 | 16 = 18.
        if ((changed & 6) == 0) {
            dirty = (composer.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(content) ? 32 : 16;
        }
        // Skipping is tried only when the masked bits equal 18, which means bit 0 is clear and
        // both choices above took the lower value. Dirty 18 qualifies, while 20 (g true) and 34 (i
        // true) do not.
        if ((dirty & 0x13) == 18 && composer.C()) {
            composer.skipToGroupEnd();
        } else {
            ContentMeasurePolicy measurePolicy = ContentMeasurePolicy.instance;
            int keyHash = composer.P;
            CompositionLocalMap locals = composer.n();
            androidx.compose.ui.Modifier materialized = ModifierSupport.materialize(composer, modifier);
            Function0 constructor = NodeSetters.constructor;
            // Once shifted back down for the content call, this value reduces to (dirty >> 3) &
            // 0xe. Dirty 18 gives 134 here and 2 in the call; dirty 34 gives 262 and 4.
            int contentChanged = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            composer.startNode();
            if (composer.O_3) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            e_2.Y(composer, measurePolicy, NodeSetters.setMeasurePolicy);
            e_2.Y(composer, locals, NodeSetters.setLocals);
            Function2 setKeyHash = NodeSetters.setKeyHash;
            // applyKeyHash runs when composer.O_3 is set or the remembered value no longer equals
            // keyHash, so an unchanged hash is not written again.
            if (composer.O_3 || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                HashCombiner.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            e_2.Y(composer, materialized, NodeSetters.setModifier);
            content.invoke(composer, contentChanged >> 6 & 0xe);
            composer.q(true);
        }
        q_2.RestartScope scope = composer.u();
        if (scope != null) {
            scope.d = new BoxRestarter(changed, 0, modifier, content);
        }
    }

    /**
     * Builds the certificate lists for a FontRequest. Resource id 0, or an array with no entries,
     * gives an empty list. If the first entry is a reference, each entry names its own string
     * array and becomes one inner list, and entries with id 0 are skipped. Otherwise the resource
     * itself is a single string array and yields one inner list. Each string is Base64-decoded
     * with flags 0 (DEFAULT) into a byte array.
     */
    public static List readStringArrays(Resources resources, int resourceId) {
        if (resourceId == 0) {
            return Collections.emptyList();
        }
        TypedArray array = resources.obtainTypedArray(resourceId);
        ArrayList result;
        try {
            if (array.length() == 0) {
                return Collections.emptyList();
            }
            result = new ArrayList();
            // A reference entry means an array of string arrays, otherwise a single string array.
            if (array.getType(0) == 1) {
                for (int index = 0; index < array.length(); index++) {
                    int arrayId = array.getResourceId(index, 0);
                    if (arrayId != 0) {
                        String[] encoded = resources.getStringArray(arrayId);
                        ArrayList decoded = new ArrayList();
                        for (String s : encoded) {
                            decoded.add(Base64.decode(s, 0));
                        }
                        result.add(decoded);
                    }
                }
            } else {
                String[] encoded = resources.getStringArray(resourceId);
                ArrayList decoded = new ArrayList();
                for (String s : encoded) {
                    decoded.add(Base64.decode(s, 0));
                }
                result.add(decoded);
            }
        } finally {
            array.recycle();
        }
        return result;
    }

    /**
     * Builds a SelectionRange from two anchors that pageForOffset computes for the start and end
     * offsets of the card's info. z is true only when crossStatus() returns 1. The same z is
     * stored in the range and decides which half of each adjusted range pageForOffset keeps.
     */
    public static final SelectionRange buildMeasurePair(SummaryCard card, BoundaryAdjuster adjuster) {
        boolean z;

        if (card.crossStatus() == 1) {
            z = true;
        } else {
            z = false;
        }
        SelectableInfo info = (SelectableInfo) card.info;
        return new SelectionRange(pageForOffset(info, z, true, adjuster), pageForOffset(info, z, false, adjuster), z);
    }

    /**
     * Resolves a serializer for a KType. Type arguments become a list of KTypes, and a star
     * projection throws IllegalArgumentException. The cache is tried first, with separate caches
     * for nullable and non-nullable types, then builtinSerializer or parametrizedSerializer, and
     * last a PolymorphicSerializer for interfaces. The result is null when nothing fits or when
     * any argument has no serializer. A freshly built serializer is wrapped by nullableSerializer
     * for a nullable type, while a cached one is returned as it is.
     */
    public static final KSerializer findSerializer(SerializersModule module, KType typeInfo, boolean z) {
        KClass classRef = ReflectionSupport.classOf(typeInfo);
        boolean nullable = typeInfo.isMarkedNullable();
        Iterable arguments = typeInfo.getArguments();
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arguments, 10));

        Iterator it = arguments.iterator();
        while (it.hasNext()) {
            KTypeProjection argument = (KTypeProjection) it.next();
            Intrinsics.checkParameter(argument, "<this>");
            KType type = argument.getType();
            if (type != null) {
                arrayList.add(type);
            } else {
                throw new IllegalArgumentException(("Star projections in type arguments are not allowed, but had " + type).toString());
            }
        }
        // Cached serializers are tried first, then built-in and generated ones.
        KSerializer cached;
        if (arrayList.isEmpty()) {
            if (!nullable) {
                cached = SerializerCaches.plainCache.lookup(classRef);
            } else {
                cached = SerializerCaches.nullablePlainCache.lookup(classRef);
            }
        } else {
            Intrinsics.checkParameter(classRef, "clazz");
            Object result;
            if (!nullable) {
                result = SerializerCaches.parametrizedCache.lookupWithArgs(classRef, arrayList);
            } else {
                result = SerializerCaches.nullableParametrizedCache.lookupWithArgs(classRef, arrayList);
            }
            // A Failure from the parametrized cache counts as a miss rather than an error, so
            // lookup goes on to build a serializer.
            cached = (KSerializer) (result instanceof Failure ? null : result);
        }
        if (cached != null) {
            return cached;
        }
        KSerializer found;
        if (arrayList.isEmpty()) {
            found = ScheduleSupport.builtinSerializer(classRef);
            if (found == null) {
                if (ReflectionSupport.isInterface(classRef)) {
                    found = new PolymorphicSerializer(classRef);
                } else {
                    found = null;
                }
            }
        } else {
            // z is passed through to the argument lookup. A null list means some argument had no
            // serializer, so the whole lookup returns null.
            ArrayList argumentSerializers = ScheduleSupport.argumentSerializers(module, arrayList, z);
            if (argumentSerializers == null) {
                return null;
            }
            found = ScheduleSupport.parametrizedSerializer(classRef, argumentSerializers, new SwitchCallable(1, arrayList));
            if (found == null) {
                if (ReflectionSupport.isInterface(classRef)) {
                    found = new PolymorphicSerializer(classRef);
                } else {
                    found = null;
                }
            }
        }
        if (found != null) {
            return nullable ? nullableSerializer(found) : found;
        }
        return null;
    }

    /**
     * Returns one packed range from the start of the range under startBounds to the end of the
     * range under endBounds, at the given granularity. If either rectangle gives a collapsed
     * range, the result is RangeMath.zero. The start comes from the high 32 bits of the first
     * range and the end from the low 32 bits of the second: ranges (5, 8) and (10, 12) give
     * TextRanges.pack(5, 12).
     */
    public static final long selectionRangeBetween(TextDelegate delegate, Rect startBounds, Rect endBounds, int granularity) {
        long startRange = measureTextRange(delegate, startBounds, granularity);
        long range;
        if (RangeMath.isCollapsed(startRange)) {
            range = RangeMath.zero;
        } else {
            long endRange = measureTextRange(delegate, endBounds, granularity);
            if (RangeMath.isCollapsed(endRange)) {
                range = RangeMath.zero;
            } else {
                int start = (int) (startRange >> 32);
                int min = Math.min(start, start);
                int end = (int) (endRange & 0xffffffffL);
                range = TextRanges.pack(min, Math.max(end, end));
            }
        }
        return range;
    }

    /**
     * Returns a copy two slots longer, with obj and obj2 at i and i + 1 and the old tail shifted
     * right: [a, b, c] with i 1 gives [a, obj, obj2, b, c]. i must lie within 0 to length.
     */
    public static final Object[] insertTwoElements(Object[] objArr, int i, Object obj, Object obj2) {
        Object[] objArr2 = new Object[objArr.length + 2];
        ArrayUtils.copyIntoDefault(objArr, objArr2, 0, i, 6);
        ArrayUtils.copyInto(objArr, objArr2, i + 2, i, objArr.length);
        objArr2[i] = obj;
        objArr2[i + 1] = obj2;
        return objArr2;
    }

    /**
     * Inside a line, the result is whether the paragraph direction differs between i - 1 and i. At
     * a line's start or end, it is whether the bidi run direction at i differs from the paragraph
     * direction at i.
     */
    public static final boolean isGraphemeBoundary(TextLayout layout, int i) {
        int line;
        line = layout.lineForOffset(i);
        if (i != layout.lineStart(line) && i != layout.lineEnd(line, false)) {
            return layout.paragraphDirection(i) != layout.paragraphDirection(i + (-1));
        }
        return layout.bidiRunDirection(i) != layout.paragraphDirection(i);
    }

    /**
     * Returns a copy two slots shorter, without the elements at i and i + 1: [a, x, y, b] with i 1
     * gives [a, b]. i + 2 must not exceed the length.
     */
    public static final Object[] removeTwoElements(int i, Object[] objArr) {
        Object[] objArr2 = new Object[objArr.length - 2];
        ArrayUtils.copyIntoDefault(objArr, objArr2, 0, i, 6);
        ArrayUtils.copyInto(objArr, objArr2, i, i + 2, objArr.length);
        return objArr2;
    }

    /**
     * Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays outside
     * the color span.
     */
    public static final void applyColorSpan(Spannable spannable, long j, int i, int i2) {
        // 16 marks an unspecified color.
        if (j != 16L) {
            spannable.setSpan(new ForegroundColorSpan(PaintBrush.toArgb(j)), i, i2, 33);
        }
    }

    /**
     * Returns a copy one slot shorter without the element at i: [a, b, c] with i 1 gives [a, c].
     */
    public static final Object[] removeElementAt(int i, Object[] objArr) {
        Object[] objArr2 = new Object[objArr.length - 1];
        ArrayUtils.copyIntoDefault(objArr, objArr2, 0, i, 6);
        ArrayUtils.copyInto(objArr, objArr2, i, i + 1, objArr.length);
        return objArr2;
    }

    /**
     * Any other unit type adds no span. Absolute sizes are rounded to whole pixels, with dip
     * false, so a size of 31.6 px becomes 32.
     */
    public static final void applyFontSizeSpan(Spannable spannable, long j, Density density, int i, int i2) {
        long type = TextUnits.typeOf(j);
        // Sp sizes become absolute pixel spans, em sizes relative spans.
        if (UnitKind.isSame(type, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(ScheduleSupport.roundToInt(ScreenDensity.textUnitToPx(density, j)), false), i, i2, 33);
        } else if (UnitKind.isSame(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnits.value(j)), i, i2, 33);
        }
    }

    /**
     * Applies variation settings by passing the typeface through a Paint: it sets the typeface,
     * sets the joined settings string and reads the resulting typeface back. A null typeface or an
     * empty settings list returns the input unchanged. The Paint comes from the ThreadLocal
     * TypefaceAdjuster.paintCache, so each thread reuses its own.
     */
    public static final Typeface applyFontVariations(Typeface typeface, FontVariations variations, Context context) {
        if (typeface != null) {
            ArrayList list = variations.settings;
            if (true ^ list.isEmpty()) {
                ThreadLocal threadLocal = TypefaceAdjuster.paintCache;
                Paint paint = (Paint) threadLocal.get();
                if (paint == null) {
                    paint = new Paint();
                    threadLocal.set(paint);
                }
                paint.setTypeface(typeface);
                Density density = PlannerKt.densityOf(context);
                // The context's density is handed to VariationSettingFormatter, which formats each
                // setting into the joined string.
                paint.setFontVariationSettings(PlannerKt.joinSettings(list, null, new VariationSettingFormatter(0, density), 31));
                return paint.getTypeface();
            }
        }
        return typeface;
    }

    /**
     * Picks the selection anchor for the card's moving handle; offset is the start offset for a
     * start handle and the end offset otherwise. An anchor whose selectableId is not 1 is replaced
     * by the adjusted anchor. For id 1, an offset equal to previousOffset keeps the given anchor,
     * and a line change since previousOffset takes the adjusted anchor. On the same line, the
     * outcome depends on the direction of movement and on the word boundaries, as below.
     */
    public static final SelectionAnchor resolvePage(SummaryCard card, SelectableInfo info, SelectionAnchor anchor) {
        boolean isStart = card.isStartHandle;
        int end = info.endOffset;
        int start = info.startOffset;
        int offset;
        if (isStart) {
            offset = start;
        } else {
            offset = end;
        }
        // Both values use LazyThreadSafetyMode.NONE and are computed only on the branches that
        // read them.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Lazy currentLine = ActivityScreensKt.lazyOf(mode, new LineSupplier(info, offset));
        int otherOffset = isStart ? end : start;
        Lazy adjustedAnchor = ActivityScreensKt.lazyOf(mode, new AnchorSupplier(info, offset, otherOffset, card, currentLine));
        if (1L != anchor.selectableId) {
            anchor = (SelectionAnchor) adjustedAnchor.getValue();
        } else {
            int previous = info.previousOffset;
            if (offset != previous) {
                TextLayout layout = (TextLayout) info.textLayout;
                int previousLine = layout.lineForOffset(previous);
                if (((Number) currentLine.getValue()).intValue() != previousLine) {
                    anchor = (SelectionAnchor) adjustedAnchor.getValue();
                } else {
                    int anchorOffset = anchor.offset;
                    long word = layout.wordBoundary(anchorOffset);
                    // Applies when previous is -1, or when the offset moved toward smaller offsets
                    // if isStart XOR (start > end) holds, and toward larger offsets if not. Then
                    // an anchor at neither end of its word range snaps to offset, and one on a
                    // word end takes the adjusted anchor. Any other movement uses
                    // anchorAt(offset).
                    if (previous == -1 || offset != previous && (isStart ^ (start >= end && start > end) ? offset < previous : offset > previous)) {
                        if (anchorOffset != (int) (word >> 32) && anchorOffset != (int) (0xffffffffL & word)) {
                            anchor = info.anchorAt(offset);
                        } else {
                            anchor = (SelectionAnchor) adjustedAnchor.getValue();
                        }
                    } else {
                        anchor = info.anchorAt(offset);
                    }
                }
            }
        }
        return anchor;
    }

    /**
     * Writes int argument i of the current operation into its slot, counted back from intArgsTop
     * by the operation's intCount: top 10, count 3 and i 1 give slot 8. Bit i of pushedIntMask
     * records the write, and pushing the same index twice raises the runtime error naming that
     * parameter. i must stay below 32, because the shift wraps and 1 << 32 equals 1 << 0.
     */
    public static final void pushIntArgument(OperationBuffer buffer, int i, int i2) {
        int i3 = 1 << i;
        int i4 = buffer.pushedIntMask;
        if ((i4 & i3) == 0) {
            buffer.pushedIntMask = i3 | i4;
            buffer.intArgs[(buffer.intArgsTop - buffer.currentOperation().intCount) + i] = i2;
        } else {
            ComposerKt.composeImmediateRuntimeError("Already pushed argument " + buffer.currentOperation().intParameterName(i));
            throw null;
        }
    }

    /**
     * Same as pushIntArgument, using the object arrays, objectCount and pushedObjectMask.
     */
    public static final void pushObjectArgument(OperationBuffer buffer, int i, Object obj) {
        int i2 = 1 << i;
        int i3 = buffer.pushedObjectMask;
        if ((i3 & i2) == 0) {
            buffer.pushedObjectMask = i2 | i3;
            buffer.objectArgs[(buffer.objectArgsTop - buffer.currentOperation().objectCount) + i] = obj;
        } else {
            ComposerKt.composeImmediateRuntimeError("Already pushed argument " + buffer.currentOperation().objectParameterName(i));
            throw null;
        }
    }

    /**
     * Returns the activities whose categoryId is in the scope from buildExpandedSet. A null str
     * becomes the empty string and so uses the scope TextSupport.setOf(null). With z a category id
     * scopes to itself and its descendants, and without z to that id only. z2 keeps archived
     * activities; otherwise only those with a null archivedAt pass.
     */
    public static final ArrayList filterActivities(AppData appData, String str, boolean z, boolean z2) {
        Intrinsics.checkParameter(appData, "<this>");
        if (str == null) {
            str = "";
        }
        Set scope = buildExpandedSet(str, appData.categories, z);
        // str is non-null here, so buildExpandedSet takes one of its set-returning branches.
        Intrinsics.checkNotNull(scope);
        Iterable iterable = appData.activities;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            Activity activity = (Activity) obj;
            if (z2 || activity.archivedAt == null) {
                if (scope.contains(activity.categoryId)) {
                    arrayList.add(obj);
                }
            }
        }
        return arrayList;
    }

    /**
     * Call with the parser on a start tag. Depth starts at 1, each start tag adds one and each end
     * tag subtracts one, so the method returns just after the matching end tag. Text and other
     * events leave the depth unchanged.
     */
    public static void skipXmlElement(XmlResourceParser parser) throws IOException, XmlPullParserException {
        int next;

        int i = 1;
        while (i > 0) {
            next = parser.next();
            if (next != 2) {
                if (next == 3) {
                    i--;
                }
            } else {
                i++;
            }
        }
    }

    /**
     * Deletes one category by id and moves its direct children to the deleted category's parent;
     * grandchildren keep their own parent. An unknown id returns the same list instance unchanged.
     * The result passes through regroupSiblings, so every group is renumbered, including the one
     * that received the moved children.
     */
    public static final List removeCategory(String str, List categories) {
        Intrinsics.checkParameter(categories, "<this>");
        Intrinsics.checkParameter(str, "id");
        Category categoryToDelete = findCategory(str, categories);
        if (categoryToDelete == null) {
            return categories;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = categories.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!Intrinsics.areEqual(((Category) next).id, str)) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Category category = (Category) it2.next();
            // Children of the removed category move up to its parent.
            if (Intrinsics.areEqual(category.parentId, str)) {
                category = Category.copy$default(category, null, categoryToDelete.parentId, 0, false, null, null, null, 251);
            }
            arrayList2.add(category);
        }
        return regroupSiblings(arrayList2);
    }

    /**
     * Returns the id itself, then every descendant id in the depth-first order of
     * flattenCategoryTree. An unknown id still gives a set holding just that id, because the walk
     * starts from an empty list of roots.
     */
    public static final LinkedHashSet collectCategoryIds(String str, List categories) {
        Intrinsics.checkParameter(categories, "<this>");
        Intrinsics.checkParameter(str, "id");
        ArrayList subtree = flattenCategoryTree(categories, ListOps.listOfNotNull(findCategory(str, categories)));
        String[] strArr = {str};
        LinkedHashSet elements = new LinkedHashSet(CapacityUtils.capacityFor(1));
        ArrayUtils.addAll(strArr, elements);
        Iterator it2 = subtree.iterator();
        while (it2.hasNext()) {
            elements.add(((Category) ((Pair) it2.next()).getFirst()).id);
        }
        return elements;
    }

    /**
     * Adjusts the start offset (z2 true) or the end offset through adjuster. It keeps the high 32
     * bits of the packed range when exactly one of z and z2 is true, and the low 32 bits
     * otherwise. With z false, z2 true and a range packing 3 high and 9 low, the anchor is taken
     * at 3.
     */
    public static final SelectionAnchor pageForOffset(SelectableInfo info, boolean z, boolean z2, BoundaryAdjuster adjuster) {
        int offset;
        long range = adjuster.adjust(info, z2 ? info.startOffset : info.endOffset);
        if (z ^ z2) {
            offset = (int) (range >> 32);
        } else {
            offset = (int) (range & 4294967295L);
        }
        return info.anchorAt(offset);
    }

    /**
     * Reports the whole text as the extracted content. startOffset is 0, and partialStartOffset is
     * -1, which ExtractedText defines as a full replacement rather than a partial change. The
     * selection is copied from the TextFieldValue.
     */
    public static final ExtractedText toExtractedText(TextFieldValue value) {
        ExtractedText extracted = new ExtractedText();
        String text = value.getText();
        extracted.text = text;
        extracted.startOffset = 0;
        extracted.partialEndOffset = text.length();
        extracted.partialStartOffset = -1;
        long selection = input.EditingValue.selection(value);
        extracted.selectionStart = RangeMath.start(selection);
        extracted.selectionEnd = RangeMath.end(selection);
        // Flag 1 marks single-line text.
        extracted.flags = !IntParser.containsChar(value.getText(), '\n') ? 1 : 0;
        return extracted;
    }

    /**
     * Appends i placeholders separated by commas, so 3 gives ?,?,?. A count of 0 or less appends
     * nothing.
     */
    public static void appendQuestionMarks(int i, StringBuilder sb) {
        for (int i2 = 0; i2 < i; i2++) {
            sb.append("?");
            if (i2 < i - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Checks each group of siblings sharing a parentId. Every name must be non-blank after
     * TextSupport.normalize, and no two may be equal after normalising. Equal names under
     * different parents are allowed, and an empty list is valid.
     */
    public static final boolean hasValidNames(List list) {
        Intrinsics.checkParameter(list, "<this>");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            String str = ((Category) next).parentId;
            Object obj = linkedHashMap.get(str);
            if (obj == null) {
                obj = MapUtils.putNewList(linkedHashMap, str);
            }
            ((List) obj).add(next);
        }
        Iterable values = linkedHashMap.values();
        // An empty map skips the loop, so the method returns true.
        if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
            Iterator it2 = values.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                List group = (List) it2.next();
                ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(group, 10));
                Iterator it3 = group.iterator();
                while (it3.hasNext()) {
                    arrayList.add(TextSupport.normalize(((Category) it3.next()).name));
                }
                boolean z = false;
                if (!arrayList.isEmpty()) {
                    Iterator it4 = arrayList.iterator();
                    while (true) {
                        if (it4.hasNext()) {
                            if (IntParser.isBlank((String) it4.next())) {
                                z = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (z) {
                    return false;
                }
                // Sibling names must stay unique after normalizing.
                if (arrayList.size() != CollectionUtils.toSet(arrayList).size()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Linear scan returning the first category with this id, so with duplicate ids the earliest
     * one wins. A null id returns null without scanning.
     */
    public static final Category findCategory(String str, List list) {
        Intrinsics.checkParameter(list, "<this>");
        Object obj = null;
        if (str != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (Intrinsics.areEqual(((Category) next).id, str)) {
                    obj = next;
                    break;
                }
            }
            return (Category) obj;
        }
        return null;
    }

    /**
     * Filters the depth-first (category, depth) list of the whole tree, starting from the
     * top-level categories. A row matches when the normalised query is empty, or is contained in
     * the row's normalised path or description. In project mode (z) a row also needs projectState
     * ACTIVE and, when kind is non-null, a project flag equal to kind. The expanded check applies
     * only outside project mode.
     */
    public static final ArrayList searchCategories(List list, Set expanded, String query, boolean z, Boolean kind) {
        Intrinsics.checkParameter(list, "<this>");
        Intrinsics.checkParameter(expanded, "expanded");
        Intrinsics.checkParameter(query, "query");
        String s = TextSupport.normalize(query);
        ArrayList flattenedTree = flattenCategoryTree(list, findChildren(null, list));
        ArrayList arrayList = new ArrayList();
        for (Object obj : flattenedTree) {
            Category cat = (Category) ((Pair) obj).getFirst();
            if (s.length() == 0 || IntParser.containsText(TextSupport.normalize(buildCategoryPath(cat.id, list)), s, false) || IntParser.containsText(TextSupport.normalize(cat.description), s, false)) {
                if (z) {
                    if (cat.projectState != ProjectState.ACTIVE || kind != null && cat.project != kind) {
                        continue;
                    }
                } else if (s.length() <= 0) {
                    // Without a query, categories under a collapsed ancestor stay hidden.
                    boolean allExpanded = true;
                    Iterator it = SequenceBuilders.generate(cat.parentId, new CategoryLookup(0, list)).iterator();
                    while (it.hasNext()) {
                        if (!expanded.contains((String) it.next())) {
                            allExpanded = false;
                            break;
                        }
                    }
                    if (!allExpanded) {
                        continue;
                    }
                }
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * A null str gives null, and the empty string gives TextSupport.setOf(null). Any other id
     * gives its whole subtree from collectCategoryIds when z is set, or only itself otherwise.
     */
    public static final Set buildExpandedSet(String str, List list, boolean z) {
        Intrinsics.checkParameter(list, "<this>");
        if (str == null) {
            return null;
        }
        if (Intrinsics.areEqual(str, "")) {
            return TextSupport.setOf(null);
        } else {
            if (z) {
                return collectCategoryIds(str, list);
            }
            return TextSupport.setOf(str);
        }
    }

    /**
     * Preorder depth-first walk from the given roots, pairing each category with its depth: roots
     * get 0 and each child gets its parent's depth plus 1. Roots and children are pushed in
     * reverse so they pop in list order, and each child's subtree comes before the next sibling.
     * Roots A and B, where A has child C, give (A, 0), (C, 1), (B, 0).
     */
    public static final ArrayList flattenCategoryTree(List list, List list2) {
        ArrayList arrayList = new ArrayList();
        ArrayDeque stack = new ArrayDeque();
        Iterator it = list2.listIterator(list2.size());
        while (true) {
            ListIterator reverseIterator = (ListIterator) it;
            if (!reverseIterator.hasPrevious()) {
                break;
            }
            stack.addLast(new Pair(reverseIterator.previous(), 0));
        }
        Set set = new LinkedHashSet();
        // Depth-first walk that pairs each category with its depth.
        while (!stack.isEmpty()) {
            Pair pair = (Pair) stack.removeLast();
            Category cat = (Category) pair.getFirst();
            int intValue = ((Number) pair.getSecond()).intValue();
            // set.add returns false for an id already listed, so a category reached twice, or
            // through a cycle, appears once, at the first depth reached.
            if (set.add(cat.id)) {
                arrayList.add(new Pair(cat, Integer.valueOf(intValue)));
                List children = findChildren(cat.id, list);
                Iterator it2 = children.listIterator(children.size());
                while (true) {
                    ListIterator reverseIterator2 = (ListIterator) it2;
                    if (!reverseIterator2.hasPrevious()) {
                        break;
                    }
                    stack.addLast(new Pair(reverseIterator2.previous(), Integer.valueOf(intValue + 1)));
                }
            }
        }
        return arrayList;
    }

    /**
     * Builds statistics for a category, or for the empty-string scope when the id is null. It
     * holds the report filtered to the category and its descendants, and the number of unarchived
     * activities in that scope from findActivities with mask 6. It also holds the category itself
     * (null when none) and the context threshold.
     */
    public static final CategoryStat createCategoryState(DayContext context, Report rep, String str, boolean z) {
        Intrinsics.checkParameter(rep, "rep");
        AppData appData = context.appData;
        List categories = appData.categories;
        Set scope = buildExpandedSet(str == null ? "" : str, categories, true);
        Intrinsics.checkNotNull(scope);
        Report filtered = rep.filteredTo(scope);
        int size = findActivities(appData, str, false, 6).size();
        return new CategoryStat(findCategory(str, categories), size, filtered, z, context.threshold());
    }

    /**
     * Keeps the anchor's selectableId but moves it to offset, taking the paragraph direction at
     * the new offset.
     */
    public static final SelectionAnchor anchorWithOffset(SelectionAnchor anchor, SelectableInfo info, int offset) {
        ResolvedTextDirection direction = ((TextLayout) info.textLayout).paragraphDirection(offset);
        long selectableId = anchor.selectableId;
        return new SelectionAnchor(direction, offset, selectableId);
    }

    /**
     * Valid indices run from 0 to size - 1: (2, 3) passes and (3, 3) throws.
     */
    public static final void checkIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException(HashCombiner.describe(i, i2, "index: ", ", size: "));
        }
    }

    /**
     * Throws a NullPointerException whose message is str itself.
     */
    public static void checkNotNullArg(Object obj, String str) {
        if (obj != null) {
            return;
        }
        throw new NullPointerException(str);
    }

    /**
     * Unlike checkIndex, this allows i equal to size, so (3, 3) passes.
     */
    public static final void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(HashCombiner.describe(i, i2, "index: ", ", size: "));
        }
    }

    /**
     * Bounds are checked before order. (-1, 2, 5) and (0, 6, 5) throw IndexOutOfBoundsException,
     * (3, 2, 5) throws IllegalArgumentException, and the empty range (2, 2, 5) passes.
     */
    public static final void checkRangeBounds(int i, int i2, int i3) {
        if (i < 0 || i2 > i3) {
            throw new IndexOutOfBoundsException("fromIndex: " + i + ", toIndex: " + i2 + ", size: " + i3);
        }
        if (i <= i2) {
            return;
        }
        throw new IllegalArgumentException(HashCombiner.describe(i, i2, "fromIndex: ", " > toIndex: "));
    }

    /**
     * Returns direct children only, matched by parentId; a null id finds the top-level categories.
     * They are sorted by the comparator over FieldExtractor 0, then FieldExtractor 1.
     */
    public static final List findChildren(String str, List list) {
        Intrinsics.checkParameter(list, "<this>");
        Iterable iterable = list;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (Intrinsics.areEqual(((Category) obj).parentId, str)) {
                arrayList.add(obj);
            }
        }
        return CollectionUtils.sortedWith(arrayList, ActivityEditorScreen.compareBy(new FieldExtractor(0), new FieldExtractor(1)));
    }

    // Graphics layer clipped to the given shape.
    public static final androidx.compose.ui.Modifier withBackground(androidx.compose.ui.Modifier modifier, Shape shape) {
        return androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, shape, true, 124927);
    }

    // Graphics layer clipped to the default shape.
    public static final androidx.compose.ui.Modifier withDefaultBackground(androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, null, true, 126975);
    }

    /**
     * Converts through a whole-unit factor. When the source unit holds at least one target unit,
     * the value is multiplied: 2.5 seconds to milliseconds gives 2.5 × 1000 = 2500. Otherwise the
     * factor is 0, and the value is divided by the number of source units in one target unit: 1500
     * milliseconds to seconds gives 1500 / 1000 = 1.5.
     */
    public static final double convertDuration(double d, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkParameter(targetUnit, "targetUnit");
        long convert = kotlin.time.DurationUnitKt.toTimeUnit(targetUnit).convert(1L, kotlin.time.DurationUnitKt.toTimeUnit(sourceUnit));
        if (convert > 0) {
            return d * convert;
        }
        return d / kotlin.time.DurationUnitKt.toTimeUnit(sourceUnit).convert(1L, kotlin.time.DurationUnitKt.toTimeUnit(targetUnit));
    }

    /**
     * TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE, so
     * 1500 milliseconds to seconds gives 1.
     */
    public static final long convertDurationBits(long j, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkParameter(targetUnit, "targetUnit");
        return kotlin.time.DurationUnitKt.toTimeUnit(targetUnit).convert(j, kotlin.time.DurationUnitKt.toTimeUnit(sourceUnit));
    }

    /**
     * Returns a Handler whose messages are asynchronous, so synchronization barriers do not hold
     * them back. From API 28 it is built by HandlerFactory.createAsync.
     */
    public static Handler createAsyncHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerFactory.createAsync(looper);
        }
        // Older releases hide the async constructor, so it is reached by reflection.
        try {
            Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
            return (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    /**
     * Pairs a HealthFontProvider for the context with a weight adjustment. The adjustment is read
     * from FontConfigReader only on API 31 and later, and is 0 before that.
     */
    public static final FontResolver createConfigPair(Context context) {
        return new FontResolver(new HealthFontProvider(context, 0), new FontWeightAdjustment(Build.VERSION.SDK_INT >= 31 ? FontConfigReader.instance.weightAdjustment(context) : 0));
    }

    /**
     * Scores one day for the day indicator. All activities are used when dayIndicatorCoversAll is
     * set; otherwise only those whose id is in set. An activity with an active target in
     * DAILY_ALLOCATION mode is scored up front by selectDailyAmountFor; the mode comes from its
     * override or the default. The rest go to buildDayView, or cachedView when allowed. Activities
     * the view left unscored but that are scheduled and show activity that day are scored one by
     * one, and all parts are summed.
     */
    public static final DayScore computeDailyTotals(DayContext context, LocalDate date, Set set, DayView cachedView) {
        Intrinsics.checkParameter(context, "context");
        Intrinsics.checkParameter(date, "date");
        LocalDate today = context.today;
        // A date after today returns zero totals and no tones before any other work.
        if (date.compareTo(today) > 0) {
            return new DayScore(new CompletionTotals(), EmptyMap.instance);
        }
        DisplayPreferences prefs = context.appData.settings.display;
        Set filter;
        if (prefs.dayIndicatorCoversAll) {
            filter = null;
        } else {
            filter = set;
        }

        Iterable iterable = context.activities();

        ArrayList arrayList = new ArrayList();

        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Activity activity = (Activity) next;
            // A null filter, from either the preference or a null set, keeps every activity.
            if (filter == null || filter.contains(activity.id)) {
                arrayList.add(next);
            }
        }

        // dayCtx is the context moved to date. The threshold and today still come from the
        // original context.
        DayContext dayCtx = context.forDate(date);
        // Activities scored by daily allocation are computed up front.
        ArrayList prePairs = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Activity activity2 = (Activity) it2.next();
            Target target = ActivityPlanKt.targetOf(activity2, ActivityPlanKt.configFor(activity2, date));
            Pair pair;
            if (target != null && ActivityPlanKt.isActive(target)) {
                String id = activity2.id;
                FlexibleDayMode mode = (FlexibleDayMode) prefs.flexibleOverrides.get(id);
                if (mode == null) {
                    mode = prefs.allocationMode;
                }
                if (mode == FlexibleDayMode.DAILY_ALLOCATION) {
                    DayScore daily = selectDailyAmountFor(context, activity2, date);
                    // A null daily score leaves the activity out of the pre-allocated map, so it
                    // goes on to the day view and the later pass.
                    if (daily != null) {
                        pair = new Pair(id, daily);
                    } else {
                        pair = null;
                    }
                } else {
                    pair = null;
                }
            } else {
                pair = null;
            }
            if (pair != null) {
                prePairs.add(pair);
            }
        }
        Map preAllocatedMap = CapacityUtils.toMap(prePairs);
        ArrayList topLevelActivities = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList, 10));
        Iterator it4 = arrayList.iterator();
        while (it4.hasNext()) {
            topLevelActivities.add(((Activity) it4.next()).id);
        }
        // set2 holds the kept activity ids minus the pre-allocated ones; only these go to
        // buildDayView.
        Set set2 = SetUtils.minus(CollectionUtils.toSet(topLevelActivities), (Iterable) preAllocatedMap.keySet());
        DayView dayView2;
        // The cached view is reused only when nothing was pre-allocated and the filter equals set.
        // With dayIndicatorCoversAll and a non-null set the two differ, so the view is rebuilt.
        if (preAllocatedMap.isEmpty() && cachedView != null && Intrinsics.areEqual(filter, set)) {
            dayView2 = cachedView;
        } else {
            dayView2 = PlannerKt.buildDayView(context, date, set2, 4);
        }
        // The ObjectRef lets accumulateDayResult store back the value that plus returns.
        // linkedHashMap is a mutable copy of the view's tone counts.
        ObjectRef totalsHolder = new ObjectRef();
        DayScore baseScore = dayView2.score;
        totalsHolder.element = baseScore.totals;
        LinkedHashMap linkedHashMap = CapacityUtils.toMutableMap(baseScore.toneCounts);
        Iterator it5 = preAllocatedMap.values().iterator();
        while (it5.hasNext()) {
            accumulateDayResult(totalsHolder, linkedHashMap, (DayScore) it5.next());
        }
        Iterator it6 = arrayList.iterator();
        // The label lets the inner do-while loops move straight to the next activity.
        activities:
        while (it6.hasNext()) {
            Activity a = (Activity) it6.next();
            if (!preAllocatedMap.containsKey(a.id)) {
                if (!dayView2.scoredActivityIds.contains(a.id) && ActivityPlanKt.isScheduled(context, a, date)) {
                    Config defaultCapture = ActivityPlanKt.configFor(a, date);
                    ActivityType capacityCategoryType = a.type;
                    // Ordinal 0 passes when its current task, or any of its tasks, was done this
                    // day. Ordinal 6 needs a log entry with a positive amount. Ordinals 2, 3 and 4
                    // need a positive amount for the day. Any other ordinal is skipped.
                    int ordinal = capacityCategoryType.ordinal();
                    // Skip activities with nothing due or recorded on this day.
                    if (ordinal != 0) {
                        if (ordinal != 6) {
                            if (ordinal != 2 && ordinal != 3
                                    ? ordinal != 4 || !(dayCtx.amountBetween(a, defaultCapture, date, date) > 0.0)
                                    : !(dayCtx.amountBetween(a, defaultCapture, date, date) > 0.0)) {
                                continue;
                            }
                        } else {
                            List entries = dayCtx.appData.getSummary().entriesBetween(a.id, date, date);
                            if (entries != null && entries.isEmpty()) {
                                continue;
                            }
                            // If the iterator runs out without a positive amount, the outer loop
                            // moves on and the activity is skipped.
                            Iterator it8 = entries.iterator();
                            do {
                                if (!it8.hasNext()) {
                                    continue activities;
                                }
                            } while (!(((LogEntry) it8.next()).amount > 0.0));
                        }
                    } else if (!Intrinsics.areEqual(ActivityPlanKt.currentTask(dayCtx, a).doneOn, date)) {
                        // When the current task was not done on date, any task done on date still
                        // qualifies; if none was, the activity is skipped.
                        ArrayList items = ActivityPlanKt.tasksOf(dayCtx, a);
                        if (items.isEmpty()) {
                            continue;
                        }
                        Iterator it7 = items.iterator();
                        do {
                            if (!it7.hasNext()) {
                                continue activities;
                            }
                        } while (!Intrinsics.areEqual(((TaskItem) it7.next()).doneOn, date));
                    }
                    // An activity with an active target is scored by selectDailyAmountFor here
                    // even outside allocation mode, whenever that call returns a score.
                    Target defaultGoal = ActivityPlanKt.targetOf(a, defaultCapture);
                    if (defaultGoal != null && ActivityPlanKt.isActive(defaultGoal)) {
                        DayScore dayScore = selectDailyAmountFor(context, a, date);
                        if (dayScore != null) {
                            accumulateDayResult(totalsHolder, linkedHashMap, dayScore);
                            continue;
                        }
                    }
                    ReportItem occ;
                    OccurrenceItem fixedOcc;
                    // Only a FIXED activity whose report is an OccurrenceItem can score a partial
                    // ratio. Every other activity counts as fully met, with ratio 1.
                    if (capacityCategoryType == ActivityType.FIXED && (occ = ActivityPlanKt.reportFor(dayCtx, a, date)) instanceof OccurrenceItem) {
                        fixedOcc = (OccurrenceItem) occ;
                    } else {
                        fixedOcc = null;
                    }
                    // An EXCLUDED occurrence adds nothing to the totals or the tones.
                    if ((fixedOcc != null ? fixedOcc.state : null) != ItemState.EXCLUDED) {
                        double ratio;
                        if (fixedOcc != null && fixedOcc.planned > 0.0) {
                            ratio = ActivityEditorScreen.computeRatio(fixedOcc);
                        } else {
                            ratio = 1.0;
                        }
                        boolean z3 = ratio >= 1.0;
                        // A ratio of 1 or more is GREEN. Below that, a ratio at or above the
                        // threshold is TEAL. Anything lower is RED on a past date and BLUE on
                        // today. With threshold 0.5 on a past day, 0.6 is TEAL and 0.3 is RED.
                        Tone tone = z3 ? Tone.GREEN : ratio >= context.threshold() ? Tone.TEAL : date.compareTo(today) < 0 ? Tone.RED : Tone.BLUE;
                        // Counts one item, done when the ratio reaches 1 and partial when it lies
                        // above 0 but below 1: ratio 0.3 gives (1, 0, 1, 0.3).
                        CompletionTotals totals = new CompletionTotals(1, z3 ? 1 : 0, !z3 && ratio > 0.0 ? 1 : 0, ratio);
                        Map listOf = CapacityUtils.mapOf(new Pair(tone, Integer.valueOf(1)));
                        totalsHolder.element = ((CompletionTotals) totalsHolder.element).plus(totals);
                        Iterator it11 = listOf.entrySet().iterator();
                        while (it11.hasNext()) {
                            Map.Entry entry = (Map.Entry) it11.next();
                            Tone tone2 = (Tone) entry.getKey();
                            int intValue2 = ((Number) entry.getValue()).intValue();
                            Integer num = (Integer) linkedHashMap.get(tone2);
                            linkedHashMap.put(tone2, Integer.valueOf((num != null ? num.intValue() : 0) + intValue2));
                        }
                    }
                }
            }
        }
        return new DayScore((CompletionTotals) totalsHolder.element, linkedHashMap);
    }

    /**
     * Adds the score's totals into the holder and its tone counts into toneCounts, with a missing
     * tone starting at 0. {GREEN: 2} plus {GREEN: 1, RED: 1} gives {GREEN: 3, RED: 1}.
     */
    public static final void accumulateDayResult(ObjectRef totalsHolder, LinkedHashMap toneCounts, DayScore score) {
        totalsHolder.element = ((CompletionTotals) totalsHolder.element).plus(score.totals);
        for (Map.Entry entry : (Set<Map.Entry>) score.toneCounts.entrySet()) {
            Tone tone = (Tone) entry.getKey();
            int intValue = ((Number) entry.getValue()).intValue();
            Integer num = (Integer) toneCounts.get(tone);
            toneCounts.put(tone, (num != null ? num.intValue() : 0) + intValue);
        }
    }

    /**
     * Bit value 8 in i drops cachedView. set is passed as null, so every activity is kept whatever
     * dayIndicatorCoversAll says.
     */
    public static DayScore computeDailyTotalsOrDefault(DayContext context, LocalDate date, DayView cachedView, int i) {
        if ((i & 8) != 0) {
            cachedView = null;
        }
        return computeDailyTotals(context, date, null, cachedView);
    }

    /**
     * Loads the bytes into a fresh Parcel and rewinds to position 0, so reader starts at the first
     * byte. The finally clause recycles the Parcel even when reader throws.
     */
    public static Object unmarshalParcel(byte[] bytes, ParcelReader reader) {
        Intrinsics.checkParameter(bytes, "bytes");
        Parcel obtain = Parcel.obtain();
        Intrinsics.checkResult(obtain, "obtain()");

        try {
            obtain.unmarshall(bytes, 0, bytes.length);
            obtain.setDataPosition(0);
            return reader.read(obtain);
        } finally {
            obtain.recycle();
        }
    }

    /**
     * useProgress chooses progressRate over doneRate of the same totals.
     */
    public static final double selectDailyAmount(DayScore score, DisplayPreferences prefs) {
        Intrinsics.checkParameter(score, "<this>");
        Intrinsics.checkParameter(prefs, "prefs");
        CompletionTotals totals = score.totals;
        if (prefs.useProgress) {
            return totals.progressRate();
        }
        return totals.doneRate();
    }

    public static final boolean isEqualInt(int i, int i2) {
        return i == i2;
    }

    public static final boolean isEqualIndex(int i, int i2) {
        return i == i2;
    }

    /**
     * Scores one activity for one day against its target period. It returns null when there is no
     * active target. It also returns null when nothing was done today, no daily amount is defined
     * and something remains. An empty score comes back for an unscheduled day, a missing or
     * EXCLUDED period, or a day with nothing done that is not due. Otherwise today's share of what
     * remains is compared with today's amount.
     */
    public static final DayScore selectDailyAmountFor(DayContext context, Activity activity, LocalDate date) {
        Intrinsics.checkParameter(context, "context");
        Intrinsics.checkParameter(activity, "a");
        Intrinsics.checkParameter(date, "date");
        DayContext dayCtx = context.forDate(date);
        Config config = ActivityPlanKt.configFor(activity, date);
        Target target = ActivityPlanKt.targetOf(activity, config);
        if (target != null && ActivityPlanKt.isActive(target)) {
            boolean scheduled = ActivityPlanKt.isScheduled(context, activity, date);
            java.util.Map empty = EmptyMap.instance;
            if (!scheduled) {
                return new DayScore(new CompletionTotals(), empty);
            }
            PeriodItem period = ActivityPlanKt.periodFor(dayCtx, activity, target.id, date);
            if (period == null) {
                return new DayScore(new CompletionTotals(), empty);
            }
            if (period.state == ItemState.EXCLUDED) {
                return new DayScore(new CompletionTotals(), empty);
            }
            // DONE measures, and periods that count days, use 1 per day. Other measures take the
            // activity's daily amount, which may be null.
            Double daily = config.measurement.kind != Measure.DONE && !config.periodic.countDays ? ActivityPlanKt.dailyAmount(activity, config) : Double.valueOf(1.0d);
            LocalDate yesterday = date.minusDays(1L);
            Intrinsics.checkResult(yesterday, "minusDays(...)");
            // doneBefore runs from the period start to yesterday, so remaining leaves out today's
            // own progress.
            double doneBefore = dayCtx.amountBetween(activity, config, period.start, yesterday);
            double doneToday = dayCtx.amountBetween(activity, config, date, date);
            double remaining = ActivityScreensKt.remainingAmount(period.required, doneBefore);
            if (doneToday <= 0.0 && !ActivityPlanKt.isDueOn(activity, date)) {
                return new DayScore(new CompletionTotals(), empty);
            }
            LocalDate end = period.end;
            int daysLeft;
            // daysLeft counts the available occurrences strictly after date, up to the period end.
            // On or after the end it is 0.
            if (date.compareTo(end) >= 0) {
                daysLeft = 0;
            } else {
                LocalDate start = date.plusDays(1L);
                Intrinsics.checkResult(start, "plusDays(...)");
                daysLeft = countOccurrences(dayCtx, activity, new DateWindow(start, end), true);
            }
            if (daily != null && !(remaining <= 0.0)) {
                double dailyValue = daily;
                Double share;
                // Take remaining 10, daily 3 and daysLeft 2. If something was done today, the
                // share is min(10, 3) = 3. If not, leftover is 10 - 3 × 2 = 4 and the share is
                // min(4, 3) = 3. With daysLeft 3, leftover 1 gives a share of 1. With daysLeft 4,
                // leftover -2 leaves no share, and the day scores empty.
                if (!(remaining <= 0.0) && !(dailyValue <= 0.0)) {
                    double min = Math.min(remaining, dailyValue);
                    if (doneToday > 0.0) {
                        share = min;
                    } else {
                        // Part of the remainder that the later days of the period cannot cover.
                        double leftover = remaining - dailyValue * daysLeft;
                        Double positive = leftover;
                        // The 1e-9 margin treats rounding residue as nothing left over.
                        if (!(leftover > 1e-09)) {
                            positive = null;
                        }
                        if (positive != null) {
                            double positiveValue = positive;
                            share = !(positiveValue > min) ? positiveValue : min;
                        } else {
                            share = null;
                        }
                    }
                } else {
                    share = null;
                }
                if (share != null) {
                    double contribution = share;
                    // residual and done both compare today's amount with the share. The tone then
                    // follows the same order as in computeDailyTotals, with GREEN first.
                    double residual = ActivityScreensKt.cappedRatio(doneToday, contribution);
                    int done = ActivityScreensKt.isReached(contribution, doneToday) ? 1 : 0;
                    Tone tone;
                    if (done != 0) {
                        tone = Tone.GREEN;
                    } else if (date.compareTo(context.today) < 0) {
                        if (!(residual >= context.threshold())) {
                            tone = Tone.RED;
                        } else {
                            tone = Tone.TEAL;
                        }
                    } else if (!(residual >= context.threshold())) {
                        tone = Tone.BLUE;
                    } else {
                        tone = Tone.TEAL;
                    }
                    // Partial means a score above zero without reaching the share.
                    int partial = done == 0 && residual > 0.0 ? 1 : 0;
                    return new DayScore(new CompletionTotals(1, done, partial, residual), CapacityUtils.mapOf(new Pair(tone, Integer.valueOf(1))));
                }
                return new DayScore(new CompletionTotals(), empty);
            }
            // With no share to compute, because the daily amount is undefined or nothing remains,
            // any amount today counts as one fully done item.
            if (doneToday > 0.0) {
                return new DayScore(new CompletionTotals(1, 1, 0, 1.0d), CapacityUtils.mapOf(new Pair(Tone.GREEN, Integer.valueOf(1))));
            }
            DayScore result;
            if (daily == null && remaining > 0.0) {
                result = null;
            } else {
                result = new DayScore(new CompletionTotals(), empty);
            }
            return result;
        }
        return null;
    }

    /**
     * Maps a position to a line index. It returns -1 when the point lies outside that line's
     * vertical band, or outside 0 to the layout width, each widened by the touch slop. With slop
     * 8, x = -5 still hits and x = -9 gives -1. A null touchConfig means no slop.
     */
    public static final int computeActivityTotal(ParagraphLayout layout, long j, ViewConfiguration touchConfig) {
        float slop;
        int line;
        if (touchConfig != null) {
            slop = touchConfig.getTouchSlop();
        } else {
            slop = 0.0F;
        }
        line = layout.lineForY(Offsets.y(j));
        if (Offsets.y(j) < layout.lineTop(line) - slop || Offsets.y(j) > layout.lineBottom(line) + slop || Offsets.x(j) < (-slop) || Offsets.x(j) > layout.width + slop) {
            return -1;
        }
        return line;
    }

    /**
     * Wraps the serializer in NullableSerializer only when its descriptor is not already nullable,
     * so it is never wrapped twice.
     */
    public static final KSerializer nullableSerializer(KSerializer serializer2) {
        Intrinsics.checkParameter(serializer2, "<this>");
        if (!serializer2.getDescriptor().isNullable()) {
            return new NullableSerializer(serializer2);
        }
        return serializer2;
    }

    /**
     * Shifts bounds by the window position of the text's origin, taken from toWindow(0L), then
     * asks the paragraph for the range at granularity i. A missing layout or missing coordinates
     * give RangeMath.zero.
     */
    public static final long measureTextRange(TextDelegate delegate, Rect bounds, int i) {
        LayoutResultHolder holder = delegate.layoutResult();
        ParagraphLayout paragraph;
        LayoutPosition position;
        if (holder != null) {
            paragraph = holder.result.layout;
        } else {
            paragraph = null;
        }
        position = delegate.coordinates();
        InclusionRule rule = InclusionRules.defaultRule;
        if (paragraph != null && position != null) {
            return paragraph.rangeInRect(bounds.translate(Offsets.x(position.toWindow(0L)), Offsets.y(position.toWindow(0L))), i, rule);
        }
        return RangeMath.zero;
    }

    /**
     * Packs i as a float into the low bits, with 1L << 32 as the high word: 14 gives (1L << 32) |
     * floatToIntBits(14f).
     */
    public static final long toTextUnit(int i) {
        long packFloatBits;
        packFloatBits = packFloatBits(i, 4294967296L);
        return packFloatBits;
    }

    /**
     * Returns the five-bit field that starts at bit i2: (0b1101100000, 5) gives 0b11011, which is
     * 27.
     */
    public static final int extractBits(int i, int i2) {
        return (i >> i2) & 31;
    }

    /**
     * True only when bits 32 through 39 of j are all clear; the low word is ignored. 1L << 32
     * gives false and 1L << 40 gives true.
     */
    public static final boolean hasNoExtraFlags(long j) {
        UnitKind[] unitKinds;
        unitKinds = TextUnits.kinds;
        int i = (int) (j >>> 32);
        if ((i & 1) == 0 && (i & 2) == 0 && (i & 4) == 0 && (i & 8) == 0 && (i & 16) == 0 && (i & 32) == 0 && (i & 64) == 0 && (i & 128) == 0) {
            return true;
        }
        return false;
    }

    /**
     * The seven types are Character's punctuation categories: connector, dash, start, end, initial
     * quote, final quote and other. Letters, digits and symbols such as '+' return false.
     */
    public static final boolean isPunctuationType(int i) {
        int type;
        type = Character.getType(i);
        if (type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21) {
            return true;
        }
        return false;
    }

    /**
     * Adds 160, the no-break space, which Character.isWhitespace leaves out.
     */
    public static final boolean isWhitespaceChar(int i) {
        if (Character.isWhitespace(i) || i == 160) {
            return true;
        }
        return false;
    }

    /**
     * True for whitespace other than line separators, paragraph separators and '\n'. Space, tab
     * and the no-break space pass.
     */
    public static final boolean isBreakingWhitespace(int i) {
        if (isWhitespaceChar(i)) {
            int type = Character.getType(i);
            if (type == 14 || type == 13 || i == 10) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * A null style returns other, which may itself be null, and a null other returns style.
     * Otherwise every field of other is passed to SpanStyles.merge over style, with the foreground
     * split into color, brush and alpha.
     */
    public static final SpanStyleSpec mergeSpanStyles(SpanStyleSpec style, SpanStyleSpec other) {
        if (style == null) {
            return other;
        }
        SpanStyleSpec merged;
        if (other == null) {
            merged = style;
        } else {
            TextForeground foreground = other.foreground;
            long color = foreground.color();
            androidx.compose.ui.graphics.Brush brush = foreground.brush();
            float alpha = foreground.alpha();
            long background = other.background;
            DrawStyle drawStyle = other.drawStyle;
            merged = SpanStyles.merge(style, color, brush, alpha, other.fontSize, other.fontWeight, other.fontStyle, other.fontSynthesis, other.fontFamily, other.fontFeatureSettings, other.letterSpacing, other.baselineShift, other.textGeometricTransform, other.localeList, background, other.textDecoration, other.shadow, drawStyle);
        }
        return merged;
    }

    @Override
    public float decodeFloat() {
        // The base throwUnsupportedType throws, so throw null is reached only if a subclass
        // overrides it to return normally.
        throwUnsupportedType();
        throw null;
    }

    @Override
    public float decodeFloatElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkParameter(descriptor, "descriptor");
        return decodeFloat();
    }

    @Override
    public Decoder decodeInline(SerialDescriptor descriptor) {
        Intrinsics.checkParameter(descriptor, "descriptor");
        return this;
    }

    @Override
    public Decoder decodeInlineElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkParameter(descriptor, "descriptor");
        // decodeInline receives the element's own descriptor, taken at index.
        return decodeInline(descriptor.getElementDescriptor(index));
    }

    @Override
    public double decodeDouble() {
        throwUnsupportedType();
        throw null;
    }

    /**
     * Every value is reported as present, so in this base class decodeNullableSerializableElement
     * never returns null on its own.
     */
    @Override
    public boolean decodeNotNullMark() {
        return true;
    }

    public abstract void setNullableMode(boolean value);

    public abstract void setLenientMode(boolean value);

    @Override
    public boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkParameter(descriptor, "descriptor");
        return decodeBoolean();
    }

    @Override
    public byte decodeByteElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkParameter(descriptor, "descriptor");
        return decodeByte();
    }

    @Override
    public short decodeShortElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkParameter(descriptor, "descriptor");
        return decodeShort();
    }

    @Override
    public int decodeIntElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkParameter(descriptor, "descriptor");
        return decodeInt();
    }

    @Override
    public long decodeLongElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkParameter(descriptor, "descriptor");
        return decodeLong();
    }

    @Override
    public double decodeDoubleElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkParameter(descriptor, "descriptor");
        return decodeDouble();
    }

    @Override
    public boolean decodeBoolean() {
        throwUnsupportedType();
        throw null;
    }

    /**
     * Byte, short, int and long are abstract, unlike the other value reads, so a concrete subclass
     * must implement all four.
     */
    @Override
    public abstract byte decodeByte();

    @Override
    public abstract short decodeShort();

    @Override
    public abstract int decodeInt();

    @Override
    public abstract long decodeLong();

    /**
     * The message names the runtime subclass through ClassNames.classOf(getClass()).
     */
    public void throwUnsupportedType() {
        throw new SerializationException(ClassNames.classOf(getClass()) + " can't retrieve untyped values");
    }

    @Override
    public String decodeString() {
        throwUnsupportedType();
        throw null;
    }

    @Override
    public String decodeStringElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkParameter(descriptor, "descriptor");
        return decodeString();
    }

    @Override
    public char decodeChar() {
        throwUnsupportedType();
        throw null;
    }

    @Override
    public char decodeCharElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkParameter(descriptor, "descriptor");
        return decodeChar();
    }

    @Override
    public Object decodeSerializableValue(DeserializationStrategy deserializer) {
        Intrinsics.checkParameter(deserializer, "deserializer");
        // The deserializer drives the reading by calling back into this decoder.
        return deserializer.deserialize(this);
    }

    @Override
    public int decodeEnum(SerialDescriptor enumDescriptor) {
        Intrinsics.checkParameter(enumDescriptor, "enumDescriptor");
        throwUnsupportedType();
        throw null;
    }

    @Override
    public CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        Intrinsics.checkParameter(descriptor, "descriptor");
        return this;
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
        Intrinsics.checkParameter(descriptor, "descriptor");
    }

    @Override
    public Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object oldValue) {
        Intrinsics.checkParameter(descriptor, "descriptor");
        Intrinsics.checkParameter(deserializer, "deserializer");
        // A nullable deserializer reads the value itself. Otherwise the null mark decides, and in
        // this base class the mark is always true.
        if (deserializer.getDescriptor().isNullable() || decodeNotNullMark()) {
            return decodeSerializableValue(deserializer);
        }
        return null;
    }

    @Override
    public Object decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object oldValue) {
        Intrinsics.checkParameter(descriptor, "descriptor");
        Intrinsics.checkParameter(deserializer, "deserializer");
        return decodeSerializableValue(deserializer);
    }

    /**
     * The days of the window on which the activity occurs; with availableOnly, only those on which
     * it is also available.
     */
    private static int countOccurrences(DayContext ctx, Activity activity, DateWindow window, boolean availableOnly) {
        int count = 0;
        // Both ends of the window are included, and a start date after the end date gives 0.
        for (LocalDate d = window.from; d.compareTo(window.to) <= 0; d = d.plusDays(1L)) {
            if (availableOnly ? ActivityPlanKt.isAvailableOccurrence(ctx, activity, d) : ActivityPlanKt.isOccurrence(activity, d)) {
                count++;
            }
        }
        return count;
    }
}
