/*
 * Holds a task's priority, its steps, its event history and two optional text references, and
 * converts them to and from kotlinx.serialization formats. Cancellation is not stored:
 * getLatestEventType scans events from the end for the latest START, CANCEL or REOPEN action, and
 * isCancelled and its aliases report whether that action is CANCEL. Every serial element is
 * optional, with the defaults NORMAL, empty steps, empty events, null and null. The seen-bit
 * constructor fills these defaults in, and serialize leaves them out unless the format asks for
 * defaults.
 */
package app.rallevo.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import collections.EmptyLists;
import collections.ListOps;

import kotlinx.serialization.encoding.CompositeDecoder;

import hashing.HashCombiner;

import helpers.CollectionUtils;

import kotlin.jvm.internal.Intrinsics;

import json.CompositeEncoder;

import kotlinx.serialization.Serializable;


import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import runtime.ListSerializer;
import runtime.SerialHelper;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.UnknownFieldException;
import app.rallevo.serial.UseSerializer;

import java.util.List;
import java.util.ListIterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@UseSerializer
public final class TaskDetails {
    public static final Companion Companion = new Companion();
    /**
     * Indexed like the descriptor: the Priority serializer, list serializers for TaskStep and
     * TaskEvent, and null for the two strings, which are decoded with StringSerializer directly.
     */
    public static final KSerializer[] $childSerializers = {Priority.Companion.serializer(), new ListSerializer(TaskStep.$serializer.INSTANCE, 0),
            new ListSerializer(TaskEvent.$serializer.INSTANCE, 0), null, null};
    public final Priority priority;
    public final List<TaskStep> steps;
    public final List<TaskEvent> events;
    public final String waitingFor;
    public final String dependsOn;

    // Used by the serializer; each bit of seen marks a field that was present in the input.
    public TaskDetails(int seen, Priority priority, List steps, List events, String waitingFor, String dependsOn) {
        // There is no required-field check because every element is optional, so seen = 0 gives
        // the same content as the no-argument constructor. Bit 1 is priority, 2 is steps, 4 is
        // events, 8 is waitingFor and 0x10 is dependsOn.
        this.priority = (seen & 1) == 0 ? Priority.NORMAL : priority;
        // The shared EmptyLists instance is the default for both steps and events.
        java.util.List emptyList = EmptyLists.INSTANCE;
        if ((seen & 2) == 0) {
            this.steps = emptyList;
        } else {
            this.steps = steps;
        }
        if ((seen & 4) == 0) {
            this.events = emptyList;
        } else {
            this.events = events;
        }
        if ((seen & 8) == 0) {
            this.waitingFor = null;
        } else {
            this.waitingFor = waitingFor;
        }
        if ((seen & 0x10) == 0) {
            this.dependsOn = null;
        } else {
            this.dependsOn = dependsOn;
        }
    }

    /**
     * priority, steps and events must be non-null, or the checks throw; waitingFor and dependsOn
     * may be null. The lists are stored as the references passed in.
     */
    public TaskDetails(Priority priority, List steps, List events, String waitingFor, String dependsOn) {
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(steps, "steps");
        Intrinsics.checkNotNullParameter(events, "events");
        this.priority = priority;
        this.steps = steps;
        this.events = events;
        this.waitingFor = waitingFor;
        this.dependsOn = dependsOn;
    }

    /**
     * Default instance: NORMAL priority, no steps, no events and no references.
     */
    public TaskDetails() {
        this(Priority.NORMAL, EmptyLists.INSTANCE, EmptyLists.INSTANCE, null, null);
    }

    // Bits set in mask keep the value of details instead of the given argument.
    public static TaskDetails copy(TaskDetails details, Priority priority, List steps, List events, String waitingFor, String dependsOn, int mask) {
        // Mask bits follow the field order: 1 is priority, 2 steps, 4 events, 8 waitingFor and
        // 0x10 dependsOn, and a set bit keeps the value from details. With mask 0x1E only priority
        // comes from the argument, which gives a copy with a new priority.
        Priority newPriority = (mask & 1) != 0 ? details.priority : priority;
        List newSteps = (mask & 2) != 0 ? details.steps : steps;
        List newEvents = (mask & 4) != 0 ? details.events : events;
        String newWaitingFor = (mask & 8) != 0 ? details.waitingFor : waitingFor;
        String newDependsOn = (mask & 0x10) != 0 ? details.dependsOn : dependsOn;
        // The null checks run on the chosen values. A null argument is accepted when its bit keeps
        // the original, but a null priority with bit 1 clear throws.
        Intrinsics.checkNotNullParameter(newPriority, "priority");
        Intrinsics.checkNotNullParameter(newSteps, "steps");
        Intrinsics.checkNotNullParameter(newEvents, "events");
        return new TaskDetails(newPriority, newSteps, newEvents, newWaitingFor, newDependsOn);
    }

    public final boolean isCancelled() {
        // True only when the latest lifecycle action is CANCEL. A START or REOPEN recorded after a
        // CANCEL makes it false again.
        return getLatestEventType() == TaskAction.CANCEL;
    }

    /** A cancelled task is closed: the timer, the task sheet and the rename read isCancelled under these names. */
    public final boolean isDone() {
        return isCancelled();
    }

    public final boolean isFinished() {
        return isCancelled();
    }

    public final boolean isLocked() {
        return isCancelled();
    }

    public final String getDependsOn() {
        return dependsOn;
    }

    // Latest START, CANCEL or REOPEN action in the event list, or null if there is none.
    public final TaskAction getLatestEventType() {
        List events = this.events;
        // Starting the iterator at size walks the list backwards from its last element. On an
        // empty list hasPrevious is false at once, and the result is null.
        ListIterator iterator = events.listIterator(events.size());
        TaskAction type;
        Object found;
        TaskEvent event;
        do {
            boolean hasPrevious = iterator.hasPrevious();
            type = null;
            if (!hasPrevious) {
                found = null;
                break;
            }
            found = iterator.previous();
            event = (TaskEvent) found;
        } while (!ListOps.listOf(new TaskAction[]{TaskAction.START, TaskAction.CANCEL, TaskAction.REOPEN}).contains(event.action));
        TaskEvent latest = (TaskEvent) found;
        // found is null only when the scan ran out of events, and in that case type is null as
        // well.
        return latest != null ? latest.action : type;
    }

    public final String getWaitingFor() {
        return waitingFor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskDetails)) {
            return false;
        }
        TaskDetails taskDetails = (TaskDetails) other;
        Priority otherPriority = taskDetails.priority;
        // Priority is compared by reference. The lists and strings are compared with equals, so
        // lists holding equal elements in the same order match.
        if (this.priority != otherPriority) {
            return false;
        }
        if (!Intrinsics.areEqual(steps, taskDetails.steps)) {
            return false;
        }
        if (!Intrinsics.areEqual(events, taskDetails.events)) {
            return false;
        }
        if (!Intrinsics.areEqual(waitingFor, taskDetails.waitingFor)) {
            return false;
        }
        if (!Intrinsics.areEqual(dependsOn, taskDetails.dependsOn)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in the same five fields that equals compares, multiplying by 31 between steps and
        // adding 0 for a null string.
        int result = priority.hashCode() * 31;
        int withSteps = HashCombiner.mixList(steps, result, 31);
        int withEvents = HashCombiner.mixList(events, withSteps, 31);
        String waitingFor = this.waitingFor;
        int withWaitingFor = (withEvents + (waitingFor == null ? 0 : waitingFor.hashCode())) * 31;
        String dependsOn = this.dependsOn;
        return withWaitingFor + (dependsOn != null ? dependsOn.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return CollectionUtils.appendLast(new StringBuilder("TaskDetails(priority=").append(priority).append(", steps=").append(steps)
                .append(", events=").append(events).append(", waitingFor=").append(waitingFor).append(", dependsOn="), dependsOn, ")");
    }

    @Serializable
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.rallevo.core.TaskDetails", INSTANCE, 5);
            // All five elements are optional, which is why the seen-bit constructor enforces no
            // required fields.
            generatedDescriptor.addElement("priority", true);
            generatedDescriptor.addElement("steps", true);
            generatedDescriptor.addElement("events", true);
            generatedDescriptor.addElement("waitingFor", true);
            generatedDescriptor.addElement("dependsOn", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final TaskDetails deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            KSerializer[] serializers = TaskDetails.$childSerializers;
            int seen = 0;
            Priority priority = null;
            List steps = null;
            List events = null;
            String waitingFor = null;
            String dependsOn = null;
            int reading = 1;
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                // -1 ends the loop. Indexes 0 to 4 decode priority, steps, events, waitingFor and
                // dependsOn in turn, each setting bit 1 << index, and any other index throws.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        throw new UnknownFieldException(index);
                                    }
                                    dependsOn = (String) composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, dependsOn);
                                    seen |= 0x10;
                                    continue;
                                }
                                waitingFor = (String) composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, waitingFor);
                                seen |= 8;
                                continue;
                            }
                            events = (List) composite.decodeSerializableElement(descriptor, 2, serializers[2], events);
                            seen |= 4;
                            continue;
                        }
                        steps = (List) composite.decodeSerializableElement(descriptor, 1, serializers[1], steps);
                        seen |= 2;
                        continue;
                    }
                    priority = (Priority) composite.decodeSerializableElement(descriptor, 0, serializers[0], priority);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            composite.endStructure(descriptor);
            return new TaskDetails(seen, priority, steps, events, waitingFor, dependsOn);
        }

        public final void serialize(Encoder encoder, TaskDetails value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = new CompositeEncoder(encoder.beginStructure(descriptor));
            Companion companion = TaskDetails.Companion;
            boolean encodeDefaults = output.shouldEncodeElementDefault(descriptor);
            KSerializer[] serializers = TaskDetails.$childSerializers;
            Priority priority = value.priority;
            // Priority is written whenever the format asks for defaults, and otherwise only when
            // it is not NORMAL.
            if (encodeDefaults || priority != Priority.NORMAL) {
                output.encodeSerializableElement(descriptor, 0, serializers[0], priority);
            }
            boolean encodeDefaults1 = output.shouldEncodeElementDefault(descriptor);
            java.util.List emptyList = EmptyLists.INSTANCE;
            List steps = value.steps;
            // Lists are compared with equals against the empty default, so an empty list is left
            // out unless defaults are requested.
            if (encodeDefaults1 || !Intrinsics.areEqual(steps, emptyList)) {
                output.encodeSerializableElement(descriptor, 1, serializers[1], steps);
            }
            boolean encodeDefaults2 = output.shouldEncodeElementDefault(descriptor);
            List events = value.events;
            if (encodeDefaults2 || !Intrinsics.areEqual(events, emptyList)) {
                output.encodeSerializableElement(descriptor, 2, serializers[2], events);
            }
            String waitingFor = value.waitingFor;
            // Unlike the other elements, waitingFor and dependsOn do not consult
            // shouldEncodeElementDefault. A null is never written, and decoding the absent element
            // restores null.
            if (waitingFor != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, waitingFor);
            }
            String dependsOn = value.dependsOn;
            if (dependsOn != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, dependsOn);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (TaskDetails) o);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Reuses the shared child serializers and wraps StringSerializer as nullable for the
            // two text elements, in descriptor order.
            KSerializer[] serializers = TaskDetails.$childSerializers;
            KSerializer prioritySerializer = serializers[0];
            KSerializer stepsSerializer = serializers[1];
            KSerializer eventsSerializer = serializers[2];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{prioritySerializer, stepsSerializer, eventsSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerialHelper.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /** A cancelled task is closed (isCancelled): it holds its place but may own no entries. */
    public final boolean isPlaceholder() {
        // Gives the same result as isCancelled, so it also turns false once a later START or
        // REOPEN event follows the CANCEL.
        return isCancelled();
    }
}
