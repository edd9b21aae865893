package unnamed;

import com.github.victools.jsonschema.generator.SchemaKeyword;
import com.github.victools.jsonschema.generator.impl.module.SimpleTypeModule;

import java.util.function.Consumer;

/**
 * Consumer that registers each class it receives with the module under the schema type selected by
 * typeIndex.
 */
public final class SchemaTypeConsumer implements Consumer {
    public final int typeIndex;
    public final SimpleTypeModule module;

    public SchemaTypeConsumer(SimpleTypeModule simpleTypeModule, int i) {
        typeIndex = i;
        module = simpleTypeModule;
    }

    @Override
    public final void accept(Object obj) {
        // Indexes 0 to 7 give a type keyword and, for some, a format. Index 8, 9 and anything
        // higher give a standard string format.
        int i = this.typeIndex;
        SimpleTypeModule simpleTypeModule = this.module;
        // A non-Class argument fails here with ClassCastException.
        Class cls = (Class) obj;
        switch (i) {
            case 0:
                simpleTypeModule.withStringType(cls);
                return;
            case 1:
                simpleTypeModule.withNumberType(cls);
                return;
            case 2:
                simpleTypeModule.withBooleanType(cls);
                return;
            case 3:
                // For example, typeIndex 3 maps the class to integer with format int32, and
                // typeIndex 4 maps it to int64.
                simpleTypeModule.withIntegerType(cls, "int32");
                return;
            case 4:
                simpleTypeModule.withIntegerType(cls, "int64");
                return;
            case 5:
                simpleTypeModule.withIntegerType(cls);
                return;
            case 6:
                simpleTypeModule.withNumberType(cls, "double");
                return;
            case 7:
                simpleTypeModule.withNumberType(cls, "float");
                return;
            case 8:
                simpleTypeModule.withStandardStringType(cls, "date-time");
                return;
            case 9:
                simpleTypeModule.withStandardStringType(cls, "time");
                return;
            default:
                simpleTypeModule.withStandardStringType(cls, "duration");
                return;
        }
    }
}
