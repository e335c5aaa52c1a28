// kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under its minified name: m is addElement.
package P2;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class d0_2 extends PluginGeneratedSerialDescriptor {
    public d0_2(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    public final void m(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
