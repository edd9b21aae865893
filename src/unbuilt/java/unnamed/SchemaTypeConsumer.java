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
        // Indexes 0 to 7 call b with a type keyword and a format, where null means no format.
        // Index 8, 9 and anything higher call c with a format string only.
        int i = this.typeIndex;
        SimpleTypeModule simpleTypeModule = this.module;
        // A non-Class argument fails here with ClassCastException.
        Class cls = (Class) obj;
        switch (i) {
            case 0:
                simpleTypeModule.b(cls, SchemaKeyword.TAG_TYPE_STRING, null);
                return;
            case 1:
                simpleTypeModule.b(cls, SchemaKeyword.TAG_TYPE_NUMBER, null);
                return;
            case 2:
                simpleTypeModule.b(cls, SchemaKeyword.TAG_TYPE_BOOLEAN, null);
                return;
            case 3:
                // For example, typeIndex 3 maps the class to integer with format int32, and
                // typeIndex 4 maps it to int64.
                simpleTypeModule.b(cls, SchemaKeyword.TAG_TYPE_INTEGER, "int32");
                return;
            case 4:
                simpleTypeModule.b(cls, SchemaKeyword.TAG_TYPE_INTEGER, "int64");
                return;
            case 5:
                simpleTypeModule.b(cls, SchemaKeyword.TAG_TYPE_INTEGER, null);
                return;
            case 6:
                simpleTypeModule.b(cls, SchemaKeyword.TAG_TYPE_NUMBER, "double");
                return;
            case 7:
                simpleTypeModule.b(cls, SchemaKeyword.TAG_TYPE_NUMBER, "float");
                return;
            case 8:
                simpleTypeModule.c(cls, "date-time");
                return;
            case 9:
                simpleTypeModule.c(cls, "time");
                return;
            default:
                simpleTypeModule.c(cls, "duration");
                return;
        }
    }
}
