package unnamed;

import android.os.IBinder;
import android.os.Parcelable;

import androidx.savedstate.serialization.serializers.CharSequenceSerializer;
import androidx.savedstate.serialization.serializers.DefaultParcelableSerializer;
import androidx.savedstate.serialization.serializers.SparseArraySerializer;

import java.io.Serializable;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.internal.ArrayClassDesc;
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.NullableSerializer;

/**
 * Descriptors of the serializers for platform types.
 */
public abstract class SerializerDescriptors {
    /**
     * Polymorphic descriptors for open platform types, where the concrete class is chosen at
     * runtime rather than by a fixed serializer.
     */
    public static final DescriptorSchema charSequenceDescriptor = new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(CharSequence.class)).getDescriptor();
    public static final DescriptorSchema parcelableDescriptor = new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(Parcelable.class)).getDescriptor();
    public static final DescriptorSchema serializableDescriptor = new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(Serializable.class)).getDescriptor();
    public static final DescriptorSchema ibinderDescriptor = new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(IBinder.class)).getDescriptor();
    /**
     * Each element type gets paired descriptors. One is built on a fixed element serializer,
     * DefaultParcelableSerializer.b or CharSequenceSerializer.a, and one on a polymorphic
     * serializer. Arrays read the descriptor from c, and lists and sparse arrays read it from b.
     */
    public static final ArrayClassDesc parcelableArrayDescriptor = ArraySerializers.referenceArraySerializer(Reflection.getOrCreateKotlinClass(Parcelable.class), DefaultParcelableSerializer.b).c;
    public static final ArrayClassDesc parcelableArrayPolymorphicDescriptor = ArraySerializers.referenceArraySerializer(Reflection.getOrCreateKotlinClass(Parcelable.class), new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(Parcelable.class))).c;
    public static final ArrayListClassDesc parcelableListDescriptor = new ArrayListSerializer<>(DefaultParcelableSerializer.b).b;
    public static final ArrayListClassDesc parcelableListPolymorphicDescriptor = new ArrayListSerializer<>(new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(Parcelable.class))).b;
    public static final ArrayClassDesc charSequenceArrayDescriptor = ArraySerializers.referenceArraySerializer(Reflection.getOrCreateKotlinClass(CharSequence.class), CharSequenceSerializer.a).c;
    public static final ArrayClassDesc charSequenceArrayPolymorphicDescriptor = ArraySerializers.referenceArraySerializer(Reflection.getOrCreateKotlinClass(CharSequence.class), new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(CharSequence.class))).c;
    public static final ArrayListClassDesc charSequenceListDescriptor = new ArrayListSerializer<>(CharSequenceSerializer.a).b;
    public static final ArrayListClassDesc charSequenceListPolymorphicDescriptor = new ArrayListSerializer<>(new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(CharSequence.class))).b;
    /**
     * Sparse-array descriptors for Parcelable come in three forms: fixed serializer, polymorphic,
     * and polymorphic with nullable elements.
     */
    public static final DescriptorSchema parcelableSparseArrayDescriptor = new SparseArraySerializer<>(DefaultParcelableSerializer.b).b;
    public static final DescriptorSchema parcelableSparseArrayPolymorphicDescriptor = new SparseArraySerializer<>(new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(Parcelable.class))).b;
    /**
     * This is the only descriptor here that accepts null elements. Its polymorphic element
     * serializer goes through getNullableElementSerializer.
     */
    public static final DescriptorSchema nullableParcelableSparseArrayPolymorphicDescriptor = new SparseArraySerializer<>(getNullableElementSerializer(new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(Parcelable.class)))).b;

    // Wraps the serializer in a NullableSerializer unless its descriptor is already nullable.
    private static ResultListener getNullableElementSerializer(PolymorphicSerializer serializer) {
        ResultListener elementSerializer = serializer;
        return !serializer.getDescriptor().isNullable() ? new NullableSerializer<>(elementSerializer) : elementSerializer;
    }
}
