/*
 * Holds a goal's milestones, its links to activities and two alert flags, with value equality, a
 * copy helper and a kotlinx.serialization serializer. Every element is optional: the seen
 * constructor fills absent lists with EmptyLists.INSTANCE and absent flags with true, the same
 * values the no-argument constructor uses. Serialization compares each field with that default and
 * writes it only when it differs or the encoder asks for defaults. So, unless defaults are
 * requested, a default plan encodes with no elements and decodes back equal. The two lists go
 * through the ListSerializer entries in the static serializers array, which childSerializers and
 * both directions of the serializer share.
 */
package app.rallevo.core;

import collections.EmptyLists;

import hashing.HashCombiner;

import json.CompositeEncoder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import langsupport.GeneratedDeclaration;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import serialinternal.ListSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import serialinternal.PluginSupport;

@Serializable
public final class GoalPlan {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element: 0 and 1 hold the list serializers for milestones and links. Entries 2
     * and 3 are null because the boolean flags use BooleanSerializer directly.
     */
    public static final KSerializer[] serializers = {new ListSerializer(GoalMilestone.$serializer.INSTANCE, 0),
            new ListSerializer(GoalLink.$serializer.INSTANCE, 0), null, null};
    public final List<GoalMilestone> milestones;
    public final List<GoalLink> links;
    public final boolean deadlineAlerts;
    public final boolean paceAlerts;

    /** Used by the serializer; bit n of {@code seen} is set when element n was decoded. */
    public GoalPlan(int seen, List milestones, List links, boolean deadlineAlerts, boolean paceAlerts) {
        // One shared default list serves both milestones and links when they were not decoded.
        java.util.List empty = EmptyLists.INSTANCE;
        if ((seen & 1) == 0) {
            this.milestones = empty;
        } else {
            this.milestones = milestones;
        }
        if ((seen & 2) == 0) {
            this.links = empty;
        } else {
            this.links = links;
        }
        // Absent flags default to true, so alerts stay on unless the input turns them off;
        // serialize writes a flag only when it is false.
        if ((seen & 4) == 0) {
            this.deadlineAlerts = true;
        } else {
            this.deadlineAlerts = deadlineAlerts;
        }
        if ((seen & 8) == 0) {
            this.paceAlerts = true;
        } else {
            this.paceAlerts = paceAlerts;
        }
    }

    /**
     * Gives the same values as the seen constructor with no bits set. Serialize here and
     * GoalSpec's serializer compare against this to omit a default plan.
     */
    public GoalPlan() {
        this(EmptyLists.INSTANCE, EmptyLists.INSTANCE, true, true);
    }

    public GoalPlan(List milestones, List links, boolean deadlineAlerts, boolean paceAlerts) {
        super();
        this.milestones = milestones;
        this.links = links;
        this.deadlineAlerts = deadlineAlerts;
        this.paceAlerts = paceAlerts;
    }

    /** Copies {@code plan} with new links; bit 0 of {@code mask} keeps the plan's milestones. */
    public static GoalPlan copy(GoalPlan plan, ArrayList milestones, List links, int mask) {
        // With mask 0 the passed list becomes the milestones. With mask 1 that argument is ignored
        // and plan.milestones is kept, so copy(plan, null, newLinks, 1) swaps only the links.
        List newMilestones = milestones;
        if ((mask & 1) != 0) {
            newMilestones = plan.milestones;
        }
        // Both alert flags always come from plan; copy offers no way to change them.
        boolean deadlineAlerts = plan.deadlineAlerts;
        boolean paceAlerts = plan.paceAlerts;
        return new GoalPlan(newMilestones, links, deadlineAlerts, paceAlerts);
    }

    public String toString() {
        return "GoalPlan(milestones=" + this.milestones + ", links=" + this.links + ", deadlineAlerts=" + this.deadlineAlerts + ", paceAlerts=" + this.paceAlerts + ")";
    }

    public int hashCode() {
        // Folds milestones, links, deadlineAlerts and paceAlerts in the order equals compares
        // them, using HashCombiner for the middle two.
        int result = this.milestones.hashCode() * 31;
        int combined = HashCombiner.combineBoolean(HashCombiner.combineList(this.links, result, 31), 31, this.deadlineAlerts);
        return Boolean.hashCode(this.paceAlerts) + combined;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GoalPlan)) {
            return false;
        } else {
            GoalPlan that = (GoalPlan) other;
            // Lists compare through Intrinsics.areEqual, which is null-safe and otherwise defers
            // to the lists' equals.
            if (!Intrinsics.areEqual(this.milestones, that.milestones)) {
                return false;
            } else if (!Intrinsics.areEqual(this.links, that.links)) {
                return false;
            } else if (this.deadlineAlerts != that.deadlineAlerts) {
                return false;
            } else {
                return this.paceAlerts == that.paceAlerts;
            }
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return GoalPlan.$serializer.INSTANCE;
        }
    }

    @GeneratedDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final GoalPlan.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Child serializers come from the shared serializers array, so childSerializers and
            // deserialize use the same list serializers.
            KSerializer milestonesSerializer = GoalPlan.serializers[0];
            KSerializer linksSerializer = GoalPlan.serializers[1];
            return new KSerializer[]{milestonesSerializer, linksSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public GoalPlan deserialize(Decoder decoder) {
            SerialDescriptor thisDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(thisDescriptor);
            KSerializer[] elementSerializers = GoalPlan.serializers;
            int seen = 0;
            boolean deadlineAlerts = false;
            boolean paceAlerts = false;
            List milestones = null;
            List links = null;
            boolean reading = true;

            // Loops until decodeElementIndex returns -1. Indices 0 to 3 are milestones, links,
            // deadlineAlerts and paceAlerts, and anything else throws UnknownFieldException.
            while (reading) {
                int index = composite.decodeElementIndex(thisDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    throw new UnknownFieldException(index);
                                }
                                paceAlerts = composite.decodeBooleanElement(thisDescriptor, 3);
                                seen |= 8;
                                continue;
                            }
                            deadlineAlerts = composite.decodeBooleanElement(thisDescriptor, 2);
                            seen |= 4;
                            continue;
                        }
                        links = (List) composite.decodeSerializableElement(thisDescriptor, 1, elementSerializers[1], links);
                        seen |= 2;
                        continue;
                    }
                    // The milestones read so far are passed as the previous value to
                    // decodeSerializableElement; on the first read this is null.
                    milestones = (List) composite.decodeSerializableElement(thisDescriptor, 0, elementSerializers[0], milestones);
                    seen |= 1;
                    continue;
                }
                reading = false;
            }

            composite.endStructure(thisDescriptor);
            // Locals for unread elements still hold null or false. The seen bits make the
            // constructor replace them with the empty-list and true defaults instead.
            return new GoalPlan(seen, milestones, links, deadlineAlerts, paceAlerts);
        }

        public void serialize(Encoder encoder, GoalPlan value) {
            SerialDescriptor thisDescriptor = getDescriptor();
            CompositeEncoder cout = new CompositeEncoder(encoder.beginStructure(thisDescriptor));
            Companion companion = GoalPlan.Companion;
            KSerializer[] elementSerializers = GoalPlan.serializers;
            // The list is written unless it equals EmptyLists.INSTANCE, and decoding restores that
            // shared default when the element is absent.
            if (cout.shouldEncodeDefaults(thisDescriptor) || !Intrinsics.areEqual(value.milestones, EmptyLists.INSTANCE)) {
                cout.encodeSerializableElement(thisDescriptor, 0, elementSerializers[0], value.milestones);
            }

            if (cout.shouldEncodeDefaults(thisDescriptor) || !Intrinsics.areEqual(value.links, EmptyLists.INSTANCE)) {
                cout.encodeSerializableElement(thisDescriptor, 1, elementSerializers[1], value.links);
            }

            // true is the default, so only a false flag needs writing. For example, a plan with
            // deadlineAlerts false and everything else default encodes just that one element.
            if (cout.shouldEncodeDefaults(thisDescriptor) || !value.deadlineAlerts) {
                cout.encodeBooleanElement(thisDescriptor, 2, value.deadlineAlerts);
            }

            if (cout.shouldEncodeDefaults(thisDescriptor) || !value.paceAlerts) {
                cout.encodeBooleanElement(thisDescriptor, 3, value.paceAlerts);
            }

            cout.endStructure(thisDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (GoalPlan) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginSupport.EMPTY_SERIALIZERS;
        }

        static {
            GoalPlan.$serializer serializer = new GoalPlan.$serializer();
            INSTANCE = serializer;
            // All four elements are declared optional in index order, which the seen constructor
            // matches with its defaults.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("app.rallevo.core.GoalPlan", serializer, 4);
            serialDesc.addElement("milestones", true);
            serialDesc.addElement("links", true);
            serialDesc.addElement("deadlineAlerts", true);
            serialDesc.addElement("paceAlerts", true);
            descriptor = serialDesc;
        }
    }
}
