package app.rallevo.core;

import app.rallevo.ui2.ActiveSlot;
import app.rallevo.ui2.SyncMeasurement;
import app.rallevo.ui2.SyncMeasurementFactory;
import app.rallevo.ui2.ActivityPlanKt;

import java.time.LocalDate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.EnumsKt;

/**
 * A source of daily values an activity can be bound to: a Health Connect record type, read with
 * the permission android.permission.health.READ_ + permission, or a CSV file of date,amount
 * rows, which fits any measurement. A Health Connect source gives values of one measure in one
 * unit, and feeds monitors of one kind. Serialized by name as "app.rallevo.core.DailySource".
 */
public enum DailySource {
    STEPS(ActiveSlot.HEALTH, "STEPS", Measure.COUNT, MonitorKind.COUNT, "", "Steps", "الخطوات"),
    DISTANCE(ActiveSlot.HEALTH, "DISTANCE", Measure.QTY, MonitorKind.QUANTITY, "km", "Distance", "المسافة"),
    EXERCISE(ActiveSlot.HEALTH, "EXERCISE", Measure.DURATION, MonitorKind.DURATION, "min", "Exercise", "التمرين"),
    SLEEP(ActiveSlot.HEALTH, "SLEEP", Measure.DURATION, MonitorKind.DURATION, "min", "Sleep", "النوم"),
    CALORIES_ACTIVE(ActiveSlot.HEALTH, "ACTIVE_CALORIES_BURNED", Measure.QTY, MonitorKind.QUANTITY, "kcal", "Active calories", "السعرات النشطة"),
    CALORIES_TOTAL(ActiveSlot.HEALTH, "TOTAL_CALORIES_BURNED", Measure.QTY, MonitorKind.QUANTITY, "kcal", "Total calories", "إجمالي السعرات"),
    FLOORS(ActiveSlot.HEALTH, "FLOORS_CLIMBED", Measure.COUNT, MonitorKind.COUNT, "", "Floors climbed", "الطوابق"),
    ELEVATION(ActiveSlot.HEALTH, "ELEVATION_GAINED", Measure.QTY, MonitorKind.QUANTITY, "m", "Elevation gained", "الارتفاع المكتسب"),
    HYDRATION(ActiveSlot.HEALTH, "HYDRATION", Measure.QTY, MonitorKind.QUANTITY, "L", "Hydration", "شرب الماء"),
    WHEELCHAIR_PUSHES(ActiveSlot.HEALTH, "WHEELCHAIR_PUSHES", Measure.COUNT, MonitorKind.COUNT, "", "Wheelchair pushes", "دفعات الكرسي المتحرك"),
    WEIGHT(ActiveSlot.HEALTH, "WEIGHT", Measure.QTY, MonitorKind.READING, "kg", "Weight", "الوزن"),
    HEART_RATE_AVG(ActiveSlot.HEALTH, "HEART_RATE", Measure.QTY, MonitorKind.READING, "bpm", "Average heart rate", "متوسط نبض القلب"),
    NUTRITION(ActiveSlot.HEALTH, "NUTRITION", Measure.QTY, MonitorKind.QUANTITY, "kcal", "Food energy", "طاقة الطعام"),
    PROTEIN(ActiveSlot.HEALTH, "NUTRITION", Measure.QTY, MonitorKind.QUANTITY, "g", "Protein", "البروتين"),
    CARBS(ActiveSlot.HEALTH, "NUTRITION", Measure.QTY, MonitorKind.QUANTITY, "g", "Carbohydrates", "الكربوهيدرات"),
    FAT(ActiveSlot.HEALTH, "NUTRITION", Measure.QTY, MonitorKind.QUANTITY, "g", "Fat", "الدهون"),
    FIBER(ActiveSlot.HEALTH, "NUTRITION", Measure.QTY, MonitorKind.QUANTITY, "g", "Fiber", "الألياف"),
    SUGAR(ActiveSlot.HEALTH, "NUTRITION", Measure.QTY, MonitorKind.QUANTITY, "g", "Sugar", "السكر"),
    SODIUM(ActiveSlot.HEALTH, "NUTRITION", Measure.QTY, MonitorKind.QUANTITY, "mg", "Sodium", "الصوديوم"),
    CAFFEINE(ActiveSlot.HEALTH, "NUTRITION", Measure.QTY, MonitorKind.QUANTITY, "mg", "Caffeine", "الكافيين"),
    SAT_FAT(ActiveSlot.HEALTH, "NUTRITION", Measure.QTY, MonitorKind.QUANTITY, "g", "Saturated fat", "الدهون المشبعة"),
    CALCIUM(ActiveSlot.HEALTH, "NUTRITION", Measure.QTY, MonitorKind.QUANTITY, "mg", "Calcium", "الكالسيوم"),
    IRON(ActiveSlot.HEALTH, "NUTRITION", Measure.QTY, MonitorKind.QUANTITY, "mg", "Iron", "الحديد"),
    POTASSIUM(ActiveSlot.HEALTH, "NUTRITION", Measure.QTY, MonitorKind.QUANTITY, "mg", "Potassium", "البوتاسيوم"),
    MAGNESIUM(ActiveSlot.HEALTH, "NUTRITION", Measure.QTY, MonitorKind.QUANTITY, "mg", "Magnesium", "المغنيسيوم"),
    VITAMIN_C(ActiveSlot.HEALTH, "NUTRITION", Measure.QTY, MonitorKind.QUANTITY, "mg", "Vitamin C", "فيتامين C"),
    HEART_RATE_MIN(ActiveSlot.HEALTH, "HEART_RATE", Measure.QTY, MonitorKind.READING, "bpm", "Lowest heart rate", "أدنى نبض للقلب"),
    HEART_RATE_MAX(ActiveSlot.HEALTH, "HEART_RATE", Measure.QTY, MonitorKind.READING, "bpm", "Highest heart rate", "أعلى نبض للقلب"),
    RESTING_HR_AVG(ActiveSlot.HEALTH, "RESTING_HEART_RATE", Measure.QTY, MonitorKind.READING, "bpm", "Resting heart rate", "نبض القلب أثناء الراحة"),
    BLOOD_PRESSURE_SYSTOLIC_AVG(ActiveSlot.HEALTH, "BLOOD_PRESSURE", Measure.QTY, MonitorKind.READING, "mmHg", "Systolic blood pressure", "ضغط الدم الانقباضي"),
    BLOOD_PRESSURE_DIASTOLIC_AVG(ActiveSlot.HEALTH, "BLOOD_PRESSURE", Measure.QTY, MonitorKind.READING, "mmHg", "Diastolic blood pressure", "ضغط الدم الانبساطي"),
    HEIGHT(ActiveSlot.HEALTH, "HEIGHT", Measure.QTY, MonitorKind.READING, "cm", "Height", "الطول"),
    CSV(ActiveSlot.CSV, null, null, null, "", "CSV file", "ملف CSV");

    public static final DailySource$Companion Companion = new DailySource$Companion();

    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.DailySource", values()));

    public final ActiveSlot provider;
    public final String permission;
    public final Measure measure;
    public final MonitorKind monitorKind;
    public final String unit;
    public final String englishLabel;
    public final String arabicLabel;

    DailySource(ActiveSlot provider, String permission, Measure measure, MonitorKind monitorKind, String unit,
            String englishLabel, String arabicLabel) {
        this.provider = provider;
        this.permission = permission;
        this.measure = measure;
        this.monitorKind = monitorKind;
        this.unit = unit;
        this.englishLabel = englishLabel;
        this.arabicLabel = arabicLabel;
    }

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }

    public final String label(Lang lang) {
        return lang == Lang.AR ? arabicLabel : englishLabel;
    }

    /**
     * Whether this source can feed the measurement: CSV feeds any; a monitor takes sources of its
     * kind; a measurement that completes a day (done, or counted days) takes any source through a
     * threshold; any other takes sources of its measure.
     */
    public final boolean matches(SyncMeasurement measurement) {
        Intrinsics.checkNotNullParameter(measurement, "measurement");
        if (this == CSV) {
            return true;
        }
        if (measurement.monitor != null) {
            return measurement.monitor == monitorKind;
        }
        return measurement.isComplete() || measurement.measure == measure;
    }

    /** How well this source fits: 2 for the same measure, plus 1 for the same unit; null if it does not fit. */
    public final Integer rankFor(SyncMeasurement measurement) {
        if (!matches(measurement)) {
            return null;
        }
        return (measurement.measure == measure ? 2 : 0) + (unit.equals(measurement.unit) ? 1 : 0);
    }

    /**
     * Whether a binding made for the measurement dimension still applies to activity on date:
     * the configuration then must still measure dimension and fit this source.
     */
    public final boolean appliesTo(Activity activity, LocalDate date, MeasurementSpec dimension) {
        Config config = ActivityPlanKt.configOn(activity, date);
        return Intrinsics.areEqual(config.measurement, dimension)
                && matches(SyncMeasurementFactory.fromConfig(activity.type, config));
    }
}
