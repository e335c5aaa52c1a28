/*
 * Holds one serializable set of tracking settings made of twelve nested specs, plus flat copies of
 * a few of their members taken once when a constructor runs. The nested $serializer writes a
 * Config field by field and leaves out values equal to their defaults. When reading, it records
 * which of the twelve element indices arrived in a bit mask, and the mask constructor fills every
 * missing field with the same default the writer compared against. The bit for each field is 1
 * shifted left by its element index, and the same bit layout drives the defaults constructor and
 * copy. equals, hashCode and toString cover the twelve stored specs only, never the derived
 * copies.
 */
package app.rallevo.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import P2.D_2;
import P2.b0_2;
import P2.d0_2;

import R2.r_2;

import app.rallevo.ui2.LocalDateSerializer;
import app.rallevo.ui2.LocalTimeSerializer;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import r2.i_2;

@Serializable
public final class Config {
   /**
    * Code that needs a KSerializer for Config gets it through Companion.serializer().
    */
   public static final Config.Companion Companion = new Config.Companion();
   public final MeasurementSpec measurement;
   /**
    * schedule, time and deadline are the only stored fields that may be null: their default is
    * null, the main constructor does not pass them to i_2.e, and hashCode maps null to 0.
    */
   public final Schedule schedule;
   public final LocalTime time;
   public final LocalDate deadline;
   public final Reminder reminder;
   public final PeriodicSpec periodic;
   public final AppointmentSpec appointmentSpec;
   public final TimingSpec timing;
   public final TaskSpec taskSpec;
   public final GoalSpec goalSpec;
   public final MakeupSpec makeupSpec;
   public final MonitorRule monitor;
   /**
    * This field and those below it copy members of the nested specs when a constructor runs; they
    * are not compared, hashed, printed or serialized.
    */
   public final Double periodicValue;
   /**
    * Holds timing.timeWindowEnd, while timingEnd holds timing.nextDayCutoff.
    */
   public final LocalTime timingStart;
   public final LocalTime timingEnd;
   /**
    * Same source as adherenceGoal: both copy timing.timeSuccessGoal.
    */
   public final Integer timingCount;
   /** The timing's success goal in percent, as the adherence panel reads it. */
   public final Integer adherenceGoal;
   /**
    * Copied from taskSpec.dueDate, while taskDeadline holds taskSpec.plannedDate.
    */
   public final LocalDate taskStartDate;
   public final LocalDate taskDeadline;
   public final LocalTime taskTime;
   /**
    * Same source as estimateMinutes: both copy taskSpec.estimateMinutes.
    */
   public final Integer taskCount;
   /** The task's estimated minutes (taskSpec's), as the task panel reads them. */
   public final Integer estimateMinutes;
   /**
    * Copied from goalSpec.rate; planRate and makeupDate come from makeupSpec.rate and
    * makeupSpec.start.
    */
   public final Target target;
   public final PlanRate planRate;
   public final LocalDate makeupDate;

   // Used by the deserializer: a set bit in seenMask marks a decoded field, others take their defaults.
   public Config(int seenMask, MeasurementSpec measurement, Schedule schedule, LocalTime time, LocalDate deadline, Reminder reminder, PeriodicSpec periodic, AppointmentSpec appointmentSpec, TimingSpec timing, TaskSpec taskSpec, GoalSpec goalSpec, MakeupSpec makeupSpec, MonitorRule monitor) {
      // Bit 1 is element index 0. For example, a seenMask of 5 (binary 101) keeps the decoded
      // measurement and time and gives the other ten fields their defaults.
      if ((seenMask & 1) != 0) {
         this.measurement = measurement;
      } else {
         // This default must stay the same as the one serialize compares against and the one in
         // the defaults-mask constructor, or an omitted field would decode to a different value
         // than was written.
         this.measurement = new MeasurementSpec(null, 3);
      }

      if ((seenMask & 2) != 0) {
         this.schedule = schedule;
      } else {
         // The null defaults for schedule, time and deadline match serialize, which omits these
         // three fields only when they are null.
         this.schedule = null;
      }

      if ((seenMask & 4) != 0) {
         this.time = time;
      } else {
         this.time = null;
      }

      if ((seenMask & 8) != 0) {
         this.deadline = deadline;
      } else {
         this.deadline = null;
      }

      if ((seenMask & 16) != 0) {
         this.reminder = reminder;
      } else {
         this.reminder = new Reminder(false, null, 0, null, false, null, null, 127);
      }

      if ((seenMask & 32) != 0) {
         this.periodic = periodic;
      } else {
         this.periodic = new PeriodicSpec(0.0D, null, false, false, 31);
      }

      if ((seenMask & 64) != 0) {
         this.appointmentSpec = appointmentSpec;
      } else {
         this.appointmentSpec = new AppointmentSpec();
      }

      if ((seenMask & 128) != 0) {
         this.timing = timing;
      } else {
         this.timing = new TimingSpec(0, 0, 511);
      }

      if ((seenMask & 256) != 0) {
         this.taskSpec = taskSpec;
      } else {
         this.taskSpec = new TaskSpec(null, null, null, null, 31);
      }

      if ((seenMask & 512) != 0) {
         this.goalSpec = goalSpec;
      } else {
         this.goalSpec = new GoalSpec(0.0D, null, 7);
      }

      if ((seenMask & 1024) != 0) {
         this.makeupSpec = makeupSpec;
      } else {
         this.makeupSpec = new MakeupSpec();
      }

      if ((seenMask & 2048) != 0) {
         this.monitor = monitor;
      } else {
         this.monitor = new MonitorRule();
      }

      // The derived values are read from the fields just assigned, so a missing periodic, timing,
      // taskSpec, goalSpec or makeupSpec yields the members of its default instance. If a bit is
      // set but the decoded value is null, this dereference throws NullPointerException.
      this.periodicValue = this.periodic.referenceAmount;
      this.timingStart = this.timing.timeWindowEnd;
      this.timingEnd = this.timing.nextDayCutoff;
      this.timingCount = this.timing.timeSuccessGoal;
      this.adherenceGoal = this.timing.timeSuccessGoal;
      this.taskStartDate = this.taskSpec.dueDate;
      this.taskDeadline = this.taskSpec.plannedDate;
      this.taskTime = this.taskSpec.plannedTime;
      this.taskCount = this.taskSpec.estimateMinutes;
      this.estimateMinutes = this.taskSpec.estimateMinutes;
      this.target = this.goalSpec.rate;
      this.planRate = this.makeupSpec.rate;
      this.makeupDate = this.makeupSpec.start;
   }

   /**
    * The nine non-nullable spec parameters are passed with their names to i_2.e before anything is
    * assigned; schedule, time and deadline are stored as given.
    */
   public Config(MeasurementSpec measurement, Schedule schedule, LocalTime time, LocalDate deadline, Reminder reminder, PeriodicSpec periodic, AppointmentSpec appointmentSpec, TimingSpec timing, TaskSpec taskSpec, GoalSpec goalSpec, MakeupSpec makeupSpec, MonitorRule monitor) {
      i_2.e(measurement, "measurement");
      i_2.e(reminder, "reminder");
      i_2.e(periodic, "periodic");
      i_2.e(appointmentSpec, "appointmentSpec");
      i_2.e(timing, "timing");
      i_2.e(taskSpec, "taskSpec");
      i_2.e(goalSpec, "goalSpec");
      i_2.e(makeupSpec, "makeupSpec");
      i_2.e(monitor, "monitor");
      this.measurement = measurement;
      this.schedule = schedule;
      this.time = time;
      this.deadline = deadline;
      this.reminder = reminder;
      this.periodic = periodic;
      this.appointmentSpec = appointmentSpec;
      this.timing = timing;
      this.taskSpec = taskSpec;
      this.goalSpec = goalSpec;
      this.makeupSpec = makeupSpec;
      this.monitor = monitor;
      // The derived fields read the parameters, so each one reflects the spec object passed in at
      // this moment.
      this.periodicValue = periodic.referenceAmount;
      this.timingStart = timing.timeWindowEnd;
      this.timingEnd = timing.nextDayCutoff;
      this.timingCount = timing.timeSuccessGoal;
      this.adherenceGoal = timing.timeSuccessGoal;
      this.taskStartDate = taskSpec.dueDate;
      this.taskDeadline = taskSpec.plannedDate;
      this.taskTime = taskSpec.plannedTime;
      this.taskCount = taskSpec.estimateMinutes;
      this.estimateMinutes = taskSpec.estimateMinutes;
      this.target = goalSpec.rate;
      this.planRate = makeupSpec.rate;
      this.makeupDate = makeupSpec.start;
   }

   // A set bit in defaultsMask replaces the matching argument with its default value.
   public Config(MeasurementSpec measurement, Schedule schedule, LocalTime time, LocalDate deadline, Reminder reminder, PeriodicSpec periodic, AppointmentSpec appointmentSpec, TimingSpec timing, TaskSpec taskSpec, GoalSpec goalSpec, MakeupSpec makeupSpec, MonitorRule monitor, int defaultsMask) {
      // Uses the seenMask bit layout in the opposite sense: a set bit discards the argument. For
      // example, defaultsMask 2049 (2048 + 1) replaces measurement and monitor and keeps the other
      // ten arguments. Everything then goes through the main constructor, so the derived fields
      // are filled the same way.
      this((defaultsMask & 1) != 0 ? new MeasurementSpec(null, 3) : measurement,
            (defaultsMask & 2) != 0 ? null : schedule,
            (defaultsMask & 4) != 0 ? null : time,
            (defaultsMask & 8) != 0 ? null : deadline,
            (defaultsMask & 16) != 0 ? new Reminder(false, null, 0, null, false, null, null, 127) : reminder,
            (defaultsMask & 32) != 0 ? new PeriodicSpec(0.0D, null, false, false, 31) : periodic,
            (defaultsMask & 64) != 0 ? new AppointmentSpec() : appointmentSpec,
            (defaultsMask & 128) != 0 ? new TimingSpec(0, 0, 511) : timing,
            (defaultsMask & 256) != 0 ? new TaskSpec(null, null, null, null, 31) : taskSpec,
            (defaultsMask & 512) != 0 ? new GoalSpec(0.0D, null, 7) : goalSpec,
            (defaultsMask & 1024) != 0 ? new MakeupSpec() : makeupSpec,
            (defaultsMask & 2048) != 0 ? new MonitorRule() : monitor);
   }

   // Fields whose bit is set in keepMask keep the value from config.
   public static Config copy(Config config, MeasurementSpec measurement, Schedule schedule, LocalDate deadline, PeriodicSpec periodic, TimingSpec timing, TaskSpec taskSpec, GoalSpec goalSpec, MakeupSpec makeupSpec, int keepMask) {
      // Only bits 1, 2, 8, 32, 128, 256, 512 and 1024 are checked. time, reminder, appointmentSpec
      // and monitor have no parameter and always come from config. For example, keepMask 3 (1 + 2)
      // keeps measurement and schedule and takes the other six values from the arguments.
      if ((keepMask & 1) != 0) {
         measurement = config.measurement;
      }

      if ((keepMask & 2) != 0) {
         schedule = config.schedule;
      }

      if ((keepMask & 8) != 0) {
         deadline = config.deadline;
      }

      if ((keepMask & 32) != 0) {
         periodic = config.periodic;
      }

      if ((keepMask & 128) != 0) {
         timing = config.timing;
      }

      if ((keepMask & 256) != 0) {
         taskSpec = config.taskSpec;
      }

      if ((keepMask & 512) != 0) {
         goalSpec = config.goalSpec;
      }

      if ((keepMask & 1024) != 0) {
         makeupSpec = config.makeupSpec;
      }

      // These checks run after the merge, so a null argument whose keep bit is set never reaches
      // them.
      i_2.e(measurement, "measurement");
      i_2.e(periodic, "periodic");
      i_2.e(timing, "timing");
      i_2.e(taskSpec, "taskSpec");
      i_2.e(goalSpec, "goalSpec");
      i_2.e(makeupSpec, "makeupSpec");
      // The main constructor recomputes every derived field from the merged specs.
      return new Config(measurement, schedule, config.time, deadline, config.reminder, periodic, config.appointmentSpec, timing, taskSpec, goalSpec, makeupSpec, config.monitor);
   }

   public final AppointmentPlan getAppointmentPlan() {
      return this.appointmentSpec.plan;
   }

   public final LocalDate getDeadline() {
      return this.deadline;
   }

   /**
    * Reads timing.earlyMarginMin on each call instead of a stored copy.
    */
   public final int getTimingBreak() {
      return this.timing.earlyMarginMin;
   }

   public final GoalPlan getGoalPlan() {
      return this.goalSpec.plan;
   }

   @Override
   public final boolean equals(Object other) {
      // Walks the twelve stored fields in declaration order through i_2.a and returns false at the
      // first mismatch.
      if (this == other) {
         return true;
      } else if (!(other instanceof Config)) {
         return false;
      } else {
         Config config = (Config)other;
         if (!i_2.a(this.measurement, config.measurement)) {
            return false;
         } else if (!i_2.a(this.schedule, config.schedule)) {
            return false;
         } else if (!i_2.a(this.time, config.time)) {
            return false;
         } else if (!i_2.a(this.deadline, config.deadline)) {
            return false;
         } else if (!i_2.a(this.reminder, config.reminder)) {
            return false;
         } else if (!i_2.a(this.periodic, config.periodic)) {
            return false;
         } else if (!i_2.a(this.appointmentSpec, config.appointmentSpec)) {
            return false;
         } else if (!i_2.a(this.timing, config.timing)) {
            return false;
         } else if (!i_2.a(this.taskSpec, config.taskSpec)) {
            return false;
         } else if (!i_2.a(this.goalSpec, config.goalSpec)) {
            return false;
         } else if (!i_2.a(this.makeupSpec, config.makeupSpec)) {
            return false;
         } else {
            return i_2.a(this.monitor, config.monitor);
         }
      }
   }

   /**
    * Reads timing.lateMarginMin on each call.
    */
   public final int getTimingLength() {
      return this.timing.lateMarginMin;
   }

   /**
    * The result is taskSpec.latePlan.
    */
   public final boolean isTaskEnabled() {
      return this.taskSpec.latePlan;
   }

   public final MakeupPlan getMakeupPlan() {
      return this.makeupSpec.plan;
   }

   @Override
   public final int hashCode() {
      // Combines the twelve field hashes in declaration order with the multiplier 31, using the
      // same fields equals compares so that equal Configs get equal hashes.
      int measurementHash = this.measurement.hashCode();
      Schedule schedule = this.schedule;
      int deadlineHash = 0;
      int scheduleHash;
      // A null schedule, time or deadline adds 0. For example, with a measurement hash of 7 and a
      // null schedule, the first step gives 7 * 31 + 0 = 217.
      if (schedule == null) {
         scheduleHash = 0;
      } else {
         scheduleHash = schedule.hashCode();
      }

      LocalTime time = this.time;
      int timeHash;
      if (time == null) {
         timeHash = 0;
      } else {
         timeHash = time.hashCode();
      }

      LocalDate deadline = this.deadline;
      if (deadline != null) {
         deadlineHash = deadline.hashCode();
      }

      // The int arithmetic wraps silently on overflow, so large intermediate products still give a
      // valid hash.
      return ((((((((((measurementHash * 31 + scheduleHash) * 31 + timeHash) * 31 + deadlineHash) * 31 + this.reminder.hashCode()) * 31 + this.periodic.hashCode()) * 31 + this.appointmentSpec.hashCode()) * 31 + this.timing.hashCode()) * 31 + this.taskSpec.hashCode()) * 31 + this.goalSpec.hashCode()) * 31 + this.makeupSpec.hashCode()) * 31 + this.monitor.hashCode();
   }

   public final Measure getMeasurementUnit() {
      return this.measurement.measure;
   }

   public final MonitorRule getMonitorRule() {
      return this.monitor;
   }

   public final LocalTime getTimingEnd() {
      return this.timingEnd;
   }

   /**
    * Returns appointmentSpec.place.
    */
   public final String getAppointmentTitle() {
      return this.appointmentSpec.place;
   }

   public final LocalDate getTaskDeadline() {
      return this.taskDeadline;
   }

   public final Target getTarget() {
      return this.target;
   }

   public final Reminder getReminder() {
      return this.reminder;
   }

   public final Schedule getSchedule() {
      return this.schedule;
   }

   public final List getPeriodicItems() {
      return this.periodic.targets;
   }

   public final LocalTime getTime() {
      return this.time;
   }

   public final TimeMode getTimingMode() {
      return this.timing.timeMode;
   }

   public final TimeQuality getTimingRule() {
      return this.timing.timeQuality;
   }

   @Override
   public final String toString() {
      MeasurementSpec measurement = this.measurement;
      Schedule schedule = this.schedule;
      LocalTime time = this.time;
      LocalDate deadline = this.deadline;
      Reminder reminder = this.reminder;
      PeriodicSpec periodic = this.periodic;
      AppointmentSpec appointmentSpec = this.appointmentSpec;
      TimingSpec timing = this.timing;
      TaskSpec taskSpec = this.taskSpec;
      GoalSpec goalSpec = this.goalSpec;
      MakeupSpec makeupSpec = this.makeupSpec;
      MonitorRule monitor = this.monitor;
      // Prints the twelve stored fields in declaration order. Each nested value uses its own
      // toString, and StringBuilder prints a null field as the text null.
      StringBuilder builder = new StringBuilder();
      builder.append("Config(measurement=");
      builder.append(measurement);
      builder.append(", schedule=");
      builder.append(schedule);
      builder.append(", time=");
      builder.append(time);
      builder.append(", deadline=");
      builder.append(deadline);
      builder.append(", reminder=");
      builder.append(reminder);
      builder.append(", periodic=");
      builder.append(periodic);
      builder.append(", appointmentSpec=");
      builder.append(appointmentSpec);
      builder.append(", timing=");
      builder.append(timing);
      builder.append(", taskSpec=");
      builder.append(taskSpec);
      builder.append(", goalSpec=");
      builder.append(goalSpec);
      builder.append(", makeupSpec=");
      builder.append(makeupSpec);
      builder.append(", monitor=");
      builder.append(monitor);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Returns the copy of timing.timeSuccessGoal, the same value as adherenceGoal.
    */
   public final Integer getTimingCountValue() {
      return this.timingCount;
   }

   /**
    * Returns timing.timeWindowEnd as it was when the constructor ran.
    */
   public final LocalTime getTimingStart() {
      return this.timingStart;
   }

   /**
    * The result is timing.timedMakeup.
    */
   public final boolean isTimingActive() {
      return this.timing.timedMakeup;
   }

   /**
    * Returns measurement.unit, while getMeasurementUnit returns measurement.measure.
    */
   public final String getMeasurementLabel() {
      return this.measurement.unit;
   }

   @d2.c_2
   public static final class $serializer implements D_2 {
      public static final Config.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         // Builds the singleton and its descriptor once. The order of the names below fixes
         // indices 0 to 11, which the switch in deserialize, childSerializers and serialize all
         // rely on; inserting or reordering a name shifts every index.
         Config.$serializer serializer = new Config.$serializer();
         INSTANCE = serializer;
         // The declared element count of 12 matches the twelve names added next.
         d0_2 elements = new d0_2("app.rallevo.core.Config", serializer, 12);
         // Formats that key by element name write these strings, so renaming one stops stored data
         // from mapping onto its field.
         elements.m("measurement", true);
         elements.m("schedule", true);
         elements.m("time", true);
         elements.m("deadline", true);
         elements.m("reminder", true);
         elements.m("periodic", true);
         elements.m("appointmentSpec", true);
         elements.m("timing", true);
         elements.m("taskSpec", true);
         elements.m("goalSpec", true);
         elements.m("makeupSpec", true);
         elements.m("monitor", true);
         descriptor = elements;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Only schedule, time and deadline have their serializer passed through a.a_2.r0. They
         // are also the three fields the decoder reads with input.c and the encoder writes with
         // output.w; every other field uses input.i and output.x.
         KSerializer scheduleSerializer = a.a_2.r0(Schedule.$serializer.INSTANCE);
         KSerializer timeSerializer = a.a_2.r0(LocalTimeSerializer.INSTANCE);
         KSerializer dateSerializer = a.a_2.r0(LocalDateSerializer.INSTANCE);
         return new KSerializer[]{MeasurementSpec.$serializer.INSTANCE, scheduleSerializer, timeSerializer, dateSerializer, Reminder.$serializer.INSTANCE, PeriodicSpec.$serializer.INSTANCE, AppointmentSpec.$serializer.INSTANCE, TimingSpec.$serializer.INSTANCE, TaskSpec.$serializer.INSTANCE, GoalSpec.$serializer.INSTANCE, MakeupSpec.$serializer.INSTANCE, MonitorRule.$serializer.INSTANCE};
      }

      @Override
      public final Config deserialize(Decoder decoder) {
         i_2.e(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         O2.a_2 input = new O2.a_2(decoder.beginStructure(descriptor));
         MeasurementSpec measurement = null;
         Schedule schedule = null;
         LocalTime time = null;
         LocalDate deadline = null;
         Reminder reminder = null;
         PeriodicSpec periodic = null;
         AppointmentSpec appointmentSpec = null;
         TimingSpec timing = null;
         TaskSpec taskSpec = null;
         GoalSpec goalSpec = null;
         MakeupSpec makeupSpec = null;
         MonitorRule monitor = null;
         // Starts with no bits set, and each decoded index ORs in 1 shifted left by that index.
         // For example, input with only timing and monitor ends with 128 | 2048 = 2176.
         int seenMask = 0;
         boolean reading = true;

         // Loops until input.u returns -1. Fields may arrive in any order and as any subset, and a
         // repeated index passes the previously read value back in as the last argument.
         while(reading) {
            int index = input.u(descriptor);
            switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               measurement = (MeasurementSpec)input.i(descriptor, 0, MeasurementSpec.$serializer.INSTANCE, measurement);
               seenMask |= 1;
               break;
            case 1:
               schedule = (Schedule)input.c(descriptor, 1, Schedule.$serializer.INSTANCE, schedule);
               seenMask |= 2;
               break;
            case 2:
               time = (LocalTime)input.c(descriptor, 2, LocalTimeSerializer.INSTANCE, time);
               seenMask |= 4;
               break;
            case 3:
               deadline = (LocalDate)input.c(descriptor, 3, LocalDateSerializer.INSTANCE, deadline);
               seenMask |= 8;
               break;
            case 4:
               reminder = (Reminder)input.i(descriptor, 4, Reminder.$serializer.INSTANCE, reminder);
               seenMask |= 16;
               break;
            case 5:
               periodic = (PeriodicSpec)input.i(descriptor, 5, PeriodicSpec.$serializer.INSTANCE, periodic);
               seenMask |= 32;
               break;
            case 6:
               appointmentSpec = (AppointmentSpec)input.i(descriptor, 6, AppointmentSpec.$serializer.INSTANCE, appointmentSpec);
               seenMask |= 64;
               break;
            case 7:
               timing = (TimingSpec)input.i(descriptor, 7, TimingSpec.$serializer.INSTANCE, timing);
               seenMask |= 128;
               break;
            case 8:
               taskSpec = (TaskSpec)input.i(descriptor, 8, TaskSpec.$serializer.INSTANCE, taskSpec);
               seenMask |= 256;
               break;
            case 9:
               goalSpec = (GoalSpec)input.i(descriptor, 9, GoalSpec.$serializer.INSTANCE, goalSpec);
               seenMask |= 512;
               break;
            case 10:
               makeupSpec = (MakeupSpec)input.i(descriptor, 10, MakeupSpec.$serializer.INSTANCE, makeupSpec);
               seenMask |= 1024;
               break;
            case 11:
               monitor = (MonitorRule)input.i(descriptor, 11, MonitorRule.$serializer.INSTANCE, monitor);
               seenMask |= 2048;
               break;
            default:
               // Any index outside 0 to 11 stops decoding with UnknownFieldException carrying that
               // index.
               throw new UnknownFieldException(index);
            }
         }

         // Ends the structure before building, then hands the mask to the seen-mask constructor so
         // that absent fields get their defaults.
         input.z(descriptor);
         return new Config(seenMask, measurement, schedule, time, deadline, reminder, periodic, appointmentSpec, timing, taskSpec, goalSpec, makeupSpec, monitor);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         // Config is not generic, so no type-parameter serializers are needed; this returns
         // b0_2.b.
         return b0_2.b;
      }

      public final void serialize(Encoder encoder, Config value) {
         i_2.e(encoder, "encoder");
         i_2.e(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         r_2 output = new r_2(encoder.beginStructure(descriptor));
         // Fields 0 to 4 are written when output.A(descriptor) returns true or when the value
         // differs from its default. For example, a measurement equal to new MeasurementSpec(null,
         // 3) is skipped unless output.A returns true.
         if (output.A(descriptor) || !i_2.a(value.measurement, new MeasurementSpec(null, 3))) {
            output.x(descriptor, 0, MeasurementSpec.$serializer.INSTANCE, value.measurement);
         }

         // For the nullable fields the default test is a null check. When output.A forces the
         // write, value.schedule may be null here and is still passed to output.w.
         if (output.A(descriptor) || value.schedule != null) {
            output.w(descriptor, 1, Schedule.$serializer.INSTANCE, value.schedule);
         }

         if (output.A(descriptor) || value.time != null) {
            output.w(descriptor, 2, LocalTimeSerializer.INSTANCE, value.time);
         }

         if (output.A(descriptor) || value.deadline != null) {
            output.w(descriptor, 3, LocalDateSerializer.INSTANCE, value.deadline);
         }

         if (output.A(descriptor) || !i_2.a(value.reminder, new Reminder(false, null, 0, null, false, null, null, 127))) {
            output.x(descriptor, 4, Reminder.$serializer.INSTANCE, value.reminder);
         }

         // The remaining fields are written only when they differ from their defaults.
         if (!i_2.a(value.periodic, new PeriodicSpec(0.0D, null, false, false, 31))) {
            output.x(descriptor, 5, PeriodicSpec.$serializer.INSTANCE, value.periodic);
         }

         if (!i_2.a(value.appointmentSpec, new AppointmentSpec())) {
            output.x(descriptor, 6, AppointmentSpec.$serializer.INSTANCE, value.appointmentSpec);
         }

         if (!i_2.a(value.timing, new TimingSpec(0, 0, 511))) {
            output.x(descriptor, 7, TimingSpec.$serializer.INSTANCE, value.timing);
         }

         if (!i_2.a(value.taskSpec, new TaskSpec(null, null, null, null, 31))) {
            output.x(descriptor, 8, TaskSpec.$serializer.INSTANCE, value.taskSpec);
         }

         if (!i_2.a(value.goalSpec, new GoalSpec(0.0D, null, 7))) {
            output.x(descriptor, 9, GoalSpec.$serializer.INSTANCE, value.goalSpec);
         }

         if (!i_2.a(value.makeupSpec, new MakeupSpec())) {
            output.x(descriptor, 10, MakeupSpec.$serializer.INSTANCE, value.makeupSpec);
         }

         if (!i_2.a(value.monitor, new MonitorRule())) {
            output.x(descriptor, 11, MonitorRule.$serializer.INSTANCE, value.monitor);
         }

         // Ends the structure after the last element has been written or skipped.
         output.z(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Bridge for the untyped interface method; passing anything other than a Config throws
         // ClassCastException at the cast.
         serialize(encoder, (Config)value);
      }
   }

   public static final class Companion {
      /**
       * Returns the same singleton on every call, so all callers share one descriptor and one set
       * of element indices.
       */
      public final KSerializer serializer() {
         return Config.$serializer.INSTANCE;
      }
   }
}
