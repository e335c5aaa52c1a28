/*
 * Packs several no-argument lambdas into one Function0 class. The id picks a branch of invoke, and
 * source is the captured object that the branch casts to its own type. The branches build
 * polymorphic and Unit serial descriptors, hash a descriptor, run a task, evaluate a boolean
 * supplier, or make iterators. Pairing an id with a source of the wrong type fails with
 * ClassCastException only when invoke runs, not at construction.
 */
package app.rallevo.serial;

import builders.SerialDescriptors;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KType;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

import app.rallevo.sync.ActionTask;

public final class SwitchCallable implements Function0 {

    // Selects which body invoke() runs.
    public final int id;
    /**
     * Captured input whose type depends on id: a PolymorphicSerializer, a type list, a descriptor,
     * an ObjectSerializer, an ActionTask, a boolean supplier, an array or an Iterable.
     */
    public final Object source;

    public SwitchCallable(int id, Object source) {
        this.id = id;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // Builds an open polymorphic descriptor whose elements are filled in by
                // SwitchFunction branch 0 with the same serializer, then tags it with the
                // serializer's base class.
                return ContextAwareKt.withContext(SerialDescriptors.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], new SwitchFunction(0, ((PolymorphicSerializer) source))), ((PolymorphicSerializer) source).getBaseClass());
            case 1:
                return ((KType) ((ArrayList) source).get(0)).getClassifier();
            case 2:
                // No type-parameter descriptors are passed, so the hash depends only on the
                // descriptor itself.
                return PluginGeneratedSerialDescriptorKt.hashCodeImpl((SerialDescriptorImpl) source, new SerialDescriptor[0]);
            case 3:
                // SwitchFunction branch 2 only checks its inputs and adds no elements, so the Unit
                // descriptor stays an empty object.
                return SerialDescriptors.buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], new SwitchFunction(2, ((ObjectSerializer) source)));
            case 4:
                ((ActionTask) source).run();
                // The task runs synchronously on the caller's thread before Unit is returned.
                return Unit.INSTANCE;
            case 5:
                Boolean b = (Boolean)((Function0) source).invoke();
                // Unboxing makes a null result from the supplier throw NullPointerException here
                // instead of passing null on.
                b.booleanValue();
                return b;
            case 6:
                return kotlin.jvm.internal.ArrayIteratorKt.iterator((Object[]) source);
            case 7:
                return ((Iterable) source).iterator();
            default:
                // Any id from 8 upward returns the captured object unchanged.
                return source;
        }
    }
}
