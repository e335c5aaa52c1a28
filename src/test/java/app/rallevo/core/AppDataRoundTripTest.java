/*
 * Builds an AppData with one Activity for each ActivityType, one log entry and non-default
 * settings. It encodes that with kotlinx.serialization's default Json, decodes the text back and
 * asserts the result equals the original. Each activity is built first and then copied with marks,
 * a tone, a date list and other values, so those fields also pass through encoding. The settings
 * and the data are likewise copies of a fresh AppData.
 */
package app.rallevo.core;

import static org.junit.Assert.assertEquals;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.serialization.json.Json;

import org.junit.Test;

/** The stored JSON of the app's data decodes back to the same data. */
public class AppDataRoundTripTest {
    @Test
    public void appDataWithEveryActivityTypeRoundTrips() {
        LocalDate start = LocalDate.of(2026, 3, 1);
        // One Config is shared as the single revision of every activity: weekly every 2 weeks on
        // Monday, at 9:30, ending 30 days after start, with an appointment spec that carries a
        // time zone.
        Config config = new Config(null, new Schedule(Freq.WEEKLY, 2, List.of(DayOfWeek.MONDAY), null, start, null, null, true,
                null, null, 5, 872), LocalTime.of(9, 30), start.plusDays(30), null, null, new AppointmentSpec(45, "Clinic",
                new AppointmentPlan(true, true, "Europe/Paris", 10, 5, "Ann", "Bring papers", "", false)), null, null, null, null,
                null, 4017);
        List activities = new ArrayList();
        // Looping over values() covers every ActivityType. The comparisons with TASK, GOAL and
        // TIMED vary a flag and whether a goal end date is set.
        for (ActivityType type : ActivityType.values()) {
            Activity activity = new Activity("a-" + type, type, "Title " + type, "notes", null, type == ActivityType.TASK, start,
                    type == ActivityType.GOAL ? start.plusDays(90) : null, 1700000000000L, "fp", List.of(new Revision(config, start)),
                    null, Collections.emptyList(), new TaskDetails(), "icon", type == ActivityType.TIMED, 23779456);
            // Marks are keyed by the ISO string of start, and LinkedHashMap keeps the order in
            // which they were put.
            LinkedHashMap marks = new LinkedHashMap();
            marks.put(start.toString(), new Mark(MarkStatus.ATTENDED, null, null, null, null, new Attendance(1L, 2L, 3L, "on time"),
                    Collections.emptyList()));
            // Only the copy goes into the list: the built activity with the marks, Tone.TEAL, a
            // date one day after start and a list holding start applied on top.
            activities.add(Activity.copy$default(activity, null, null, null, null, false, null, start.plusDays(1), null, 0L, null, null,
                    null, null, marks, null, null, null, null, Tone.TEAL, "stamp", false, List.of(start), 10452863));
        }
        // The entry's account id "a-FIXED" matches the id the loop gives the FIXED activity.
        List logs = List.of(new LogEntry("e1", "a-FIXED", start, 2.5, 1700000000000L, "", null, Measure.QTY, "km", "c1", 0, 540,
                "fp1", null, null, null));
        Settings settings = Settings.copy(new AppData(null, null, null, null, null, null, null, null, null, null, 2047).settings,
                Lang.EN, ThemeMode.DARK, null, null, 0.0, null, new FabPos(0.5f, 0.9f), true, null, null,
                DisplayPreferences.copy(new DisplayPreferences(), true, false, false, true, false, FlexibleDayMode.PERIOD_RESOLUTION,
                        Collections.singletonMap("a-FLEXIBLE", FlexibleDayMode.DAILY_ALLOCATION), false, false, false, false, false, false,
                        false, false, 32662), 828);
        AppData data = AppData.copy(new AppData(null, null, null, null, null, null, null, null, null, null, 2047), settings, null,
                activities, logs, null, null, null, null, null, null, 2021);

        Json json = Json.Default;
        // The same serializer encodes and decodes. Because assertEquals goes through equals, a
        // field lost or changed in either direction fails the test.
        String text = json.encodeToString(AppData.Companion.serializer(), data);
        assertEquals(data, json.decodeFromString(AppData.Companion.serializer(), text));
    }
}
