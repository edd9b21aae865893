/*
 * Function that maps its argument to something derived from a stored name, with kind choosing the
 * mapping. It can give property-name candidates that follow a prefix, the name with a prefix's
 * length cut off, or the name unchanged.
 */
package unnamed;

import com.github.victools.jsonschema.generator.SchemaKeyword;
import com.github.victools.jsonschema.generator.SchemaVersion;
import com.github.victools.jsonschema.generator.impl.DefinitionKey;

import java.util.function.Function;
import java.util.stream.Stream;

public final class NameMapper implements Function {

    public final int kind;
    public final String name;

    public NameMapper(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final Object apply(Object arg) {
        int kind = this.kind;
        String name = this.name;
        switch (kind) {
            case 0:
                {
                    // Candidate names for what follows the given prefix in the configured name
                    String predecessorName = (String) arg;
                    Stream stream;
                    // A prefix that equals the whole name, or that is not at its start, yields an
                    // empty stream. For example, name isActive with prefix is gives tail Active,
                    // so the results are active and, because the prefix is is, isActive. Name
                    // getURL with prefix get gives uRL and URL.
                    if (name.startsWith(predecessorName) && predecessorName.length() != name.length()) {
                        Stream.Builder<String> result = Stream.builder();
                        String tail = name.substring(predecessorName.length());
                        if (Character.isUpperCase(tail.charAt(0))) {
                            result.add(tail.substring(0, 1).toLowerCase() + tail.substring(1));
                            if ("is".equals(predecessorName)) {
                                result.add(name);
                            }
                        }
                        if (tail.length() > 1 && Character.isUpperCase(tail.charAt(1))) {
                            result.add(tail);
                        }
                        stream = result.build();
                    } else {
                        stream = Stream.of(new String[0]);
                    }
                    return stream;
                }
            case 1:
                // Cuts by length alone and does not check that the prefix matches; an argument
                // longer than name throws StringIndexOutOfBoundsException.
                return name.substring(((String) arg).length());
            case 2:
                {
                    DefinitionKey key = (DefinitionKey) arg;
                    // The cast still throws ClassCastException for an argument that is not a
                    // DefinitionKey, but the key itself is not used.
                    return name;
                }
            default:
                {
                    SchemaVersion version = (SchemaVersion) arg;
                    SchemaKeyword keyword = SchemaKeyword.TAG_SCHEMA;
                    return name;
                }
        }
    }
}
