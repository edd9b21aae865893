/*
 * Builds an array of count object-kind descriptors, each named from serialName, a dot and the
 * matching entry of descriptor.e, with no child descriptors.
 */
package unnamed;

import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

public final class SerialDescriptorFactory implements Provider0 {
    public final int count;

    public final String serialName;

    public final EnumDescriptor descriptor;

    public SerialDescriptorFactory(final int count, final String serialName, final EnumDescriptor descriptor) {

        this.count = count;
        this.serialName = serialName;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {

        final int count = this.count;
        final DescriptorSchema[] descriptorSchemas = new DescriptorSchema[count];

        for (int i = 0; i < count; ++i) {

            // Example: serialName Color and e[0] RED give the name Color.RED; a count larger than
            // the length of e throws ArrayIndexOutOfBoundsException.
            descriptorSchemas[i] = kotlinx.serialization.descriptors.b.e(this.serialName + "." + this.descriptor.e[i], StructureKind.OBJECT.a, new DescriptorSchema[0]);
        }

        return descriptorSchemas;
    }
}
