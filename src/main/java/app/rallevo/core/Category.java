package app.rallevo.core;

import annotations.Generated;

import builtins.SerializerExtensions;

import collections.CollectionUtils;

import kotlinx.serialization.encoding.CompositeDecoder;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import json.StructureEncoder;

import mixing.HashMix;

import app.rallevo.ui2.LocalDateSerializer;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import runtime.PluginHelpers;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import java.time.LocalDate;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable
public final class Category {
    public static final Companion Companion = new Companion();
    public static final KSerializer[] serializers;
    public final String id;
    public final String name;
    public final String parentId;
    public final int order;
    /** true=项目分类。 */
    public final boolean project;
    /** 可选说明。 */
    public final String description;
    /** 截止日期；null=未设。 */
    public final LocalDate deadline;
    /** 状态；默认 ACTIVE。 */
    public final ProjectState projectState;

    public final String getName() {
        return name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {
            return false;
        }
        Category category = (Category) obj;
        if (Intrinsics.areEqual(this.id, category.id) && Intrinsics.areEqual(this.name, category.name) && Intrinsics.areEqual(this.parentId, category.parentId) && this.order == category.order && this.project == category.project && Intrinsics.areEqual(this.description, category.description) && Intrinsics.areEqual(this.deadline, category.deadline) && this.projectState == category.projectState) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int nameHash = CollectionUtils.hashString(this.name, this.id.hashCode() * 31, 31);
        String parentId = this.parentId;
        int descriptionHash = CollectionUtils.hashString(this.description, HashCombiner.hashBoolean(HashMix.hashInt(this.order, (nameHash + (parentId == null ? 0 : parentId.hashCode())) * 31, 31), 31, this.project), 31);
        LocalDate deadline = this.deadline;
        return this.projectState.hashCode() + ((descriptionHash + (deadline != null ? deadline.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "Category(id=" + this.id + ", name=" + this.name + ", parentId=" + this.parentId + ", order=" + this.order + ", project=" + this.project + ", description=" + this.description + ", deadline=" + this.deadline + ", projectState=" + this.projectState + ")";
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pendingDocument = new PluginGeneratedSerialDescriptor("app.rallevo.core.Category", INSTANCE, 8);
            pendingDocument.addElement("id", false);
            pendingDocument.addElement("name", false);
            pendingDocument.addElement("parentId", true);
            pendingDocument.addElement("order", true);
            pendingDocument.addElement("project", true);
            pendingDocument.addElement("description", true);
            pendingDocument.addElement("deadline", true);
            pendingDocument.addElement("projectState", true);
            descriptor = pendingDocument;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] categorySerializers = Category.serializers;
            StringSerializer commitmentIndex = StringSerializer.INSTANCE;
            KSerializer nullableParentId = SerializerExtensions.nullableSerializer(commitmentIndex);
            KSerializer nullableDeadline = SerializerExtensions.nullableSerializer(LocalDateSerializer.INSTANCE);
            KSerializer stateSerializer = categorySerializers[7];
            return new KSerializer[]{commitmentIndex, commitmentIndex, nullableParentId, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, commitmentIndex, nullableDeadline, stateSerializer};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Category deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder structure = decoder.beginStructure(descriptor);
            KSerializer[] categorySerializers = Category.serializers;
            String id = null;
            String name = null;
            String parentId = null;
            String description = null;
            LocalDate deadline = null;
            ProjectState projectState = null;
            int seenMask = 0;
            int order = 0;
            boolean project = false;
            int reading = 1;
            while (reading != 0) {
                int index = structure.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        id = structure.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        name = structure.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                        continue;
                    case 2:
                        parentId = (String) structure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, parentId);
                        seenMask |= 4;
                        continue;
                    case 3:
                        order = structure.decodeIntElement(descriptor, 3);
                        seenMask |= 8;
                        continue;
                    case 4:
                        project = structure.decodeBooleanElement(descriptor, 4);
                        seenMask |= 16;
                        continue;
                    case 5:
                        description = structure.decodeStringElement(descriptor, 5);
                        seenMask |= 32;
                        continue;
                    case 6:
                        deadline = (LocalDate) structure.decodeNullableSerializableElement(descriptor, 6, LocalDateSerializer.INSTANCE, deadline);
                        seenMask |= 64;
                        continue;
                    case 7:
                        projectState = (ProjectState) structure.decodeSerializableElement(descriptor, 7, categorySerializers[7], projectState);
                        seenMask |= 128;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(descriptor);
            return new Category(seenMask, id, name, parentId, order, project, description, deadline, projectState);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, Category category) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(category, "value");
            SerialDescriptor serialDescriptor = descriptor;
            StructureEncoder beginStructure = new StructureEncoder(encoder.beginStructure(serialDescriptor));
            beginStructure.encodeStringElement(serialDescriptor, 0, category.id);
            beginStructure.encodeStringElement(serialDescriptor, 1, category.name);
            boolean shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(serialDescriptor);
            String parentId = category.parentId;
            if (shouldEncodeElementDefault || parentId != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, parentId);
            }
            boolean shouldEncodeElementDefault2 = beginStructure.shouldEncodeElementDefault(serialDescriptor);
            int order = category.order;
            if (shouldEncodeElementDefault2 || order != 0) {
                beginStructure.encodeIntElement(3, order, serialDescriptor);
            }
            boolean shouldEncodeElementDefault3 = beginStructure.shouldEncodeElementDefault(serialDescriptor);
            boolean project = category.project;
            if (shouldEncodeElementDefault3 || project) {
                beginStructure.encodeBooleanElement(serialDescriptor, 4, project);
            }
            boolean shouldEncodeElementDefault4 = beginStructure.shouldEncodeElementDefault(serialDescriptor);
            String description = category.description;
            if (shouldEncodeElementDefault4 || !Intrinsics.areEqual(description, "")) {
                beginStructure.encodeStringElement(serialDescriptor, 5, description);
            }
            boolean shouldEncodeElementDefault5 = beginStructure.shouldEncodeElementDefault(serialDescriptor);
            LocalDate deadline = category.deadline;
            if (shouldEncodeElementDefault5 || deadline != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, LocalDateSerializer.INSTANCE, deadline);
            }
            boolean shouldEncodeElementDefault6 = beginStructure.shouldEncodeElementDefault(serialDescriptor);
            ProjectState projectState = category.projectState;
            if (shouldEncodeElementDefault6 || projectState != ProjectState.ACTIVE) {
                beginStructure.encodeSerializableElement(serialDescriptor, 7, Category.serializers[7], projectState);
            }
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (Category) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        serializers = new KSerializer[]{null, null, null, null, null, null, null, ProjectState.Companion.serializer()};
    }

    /** 反序列化构造：seenMask 标记已读到的字段，缺失的可选字段取默认值。 */
    public Category(int seenMask, String id, String name, String parentId, int order, boolean project, String description, LocalDate deadline, ProjectState projectState) {
        if (3 != (seenMask & 3)) {
            PluginHelpers.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        if ((seenMask & 4) == 0) {
            this.parentId = null;
        } else {
            this.parentId = parentId;
        }
        if ((seenMask & 8) == 0) {
            this.order = 0;
        } else {
            this.order = order;
        }
        if ((seenMask & 16) == 0) {
            this.project = false;
        } else {
            this.project = project;
        }
        if ((seenMask & 32) == 0) {
            this.description = "";
        } else {
            this.description = description;
        }
        if ((seenMask & 64) == 0) {
            this.deadline = null;
        } else {
            this.deadline = deadline;
        }
        if ((seenMask & 128) == 0) {
            this.projectState = ProjectState.ACTIVE;
        } else {
            this.projectState = projectState;
        }
    }

    public Category(String id, String name, String parentId, int order, boolean project, String description, LocalDate deadline, ProjectState projectState) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(projectState, "projectState");
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.order = order;
        this.project = project;
        this.description = description;
        this.deadline = deadline;
        this.projectState = projectState;
    }

    /** 复制分类；mask 中置位的参数沿用原值，id 不变。 */
    public static Category copy$default(Category category, String name, String parentId, int order, boolean project, String description, LocalDate deadline, ProjectState projectState, int mask) {
        String id = category.id;
        String newName;
        if ((mask & 2) != 0) {
            newName = category.name;
        } else {
            newName = name;
        }
        String newParentId = (mask & 4) != 0 ? category.parentId : parentId;
        int newOrder = (mask & 8) != 0 ? category.order : order;
        boolean newProject = (mask & 16) != 0 ? category.project : project;
        String newDescription;
        if ((mask & 32) != 0) {
            newDescription = category.description;
        } else {
            newDescription = description;
        }
        LocalDate newDeadline = (mask & 64) != 0 ? category.deadline : deadline;
        ProjectState newProjectState;
        if ((mask & 128) != 0) {
            newProjectState = category.projectState;
        } else {
            newProjectState = projectState;
        }
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(newName, "name");
        Intrinsics.checkNotNullParameter(newDescription, "description");
        Intrinsics.checkNotNullParameter(newProjectState, "projectState");
        return new Category(id, newName, newParentId, newOrder, newProject, newDescription, newDeadline, newProjectState);
    }

    /** 便捷构造：name、description 为空，order=0，状态 ACTIVE；mask 位 4 时 parentId=null，位 16 时 project=false。 */
    public Category(int mask, String id, String parentId, boolean project) {
        this(id, "", (mask & 4) != 0 ? null : parentId, 0, (mask & 16) != 0 ? false : project, "", null, ProjectState.ACTIVE);
    }
}
