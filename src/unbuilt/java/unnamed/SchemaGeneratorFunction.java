/*
 * Wraps a generator context as a Function whose behaviour depends on kind. apply casts its input
 * to a SchemaKeyword, FieldScope or MethodScope and answers from the matching part of the
 * configuration. Every branch casts config to SchemaGeneratorConfigImpl, so a context of another
 * class, or an input of the wrong type for the kind, makes apply throw ClassCastException.
 */
package unnamed;

import com.github.victools.jsonschema.generator.FieldScope;
import com.github.victools.jsonschema.generator.MethodScope;
import com.github.victools.jsonschema.generator.SchemaGeneratorTypeConfigPart;
import com.github.victools.jsonschema.generator.SchemaKeyword;
import com.github.victools.jsonschema.generator.impl.SchemaGeneratorConfigImpl;

import java.util.function.Function;

public final class SchemaGeneratorFunction implements Function {

    public final int kind;

    public final GeneratorContext config;

    public SchemaGeneratorFunction(GeneratorContext generatorContext, int i) {

        this.kind = i;

        this.config = generatorContext;

    }

    @Override

    public final Object apply(Object obj) {

        switch (this.kind) {

            case 0:

                SchemaKeyword schemaKeyword = (SchemaKeyword) obj;

                // Kind 0 and the default branch do the same thing: they resolve the keyword with
                // a, using the configuration's b.
                return schemaKeyword.a(((SchemaGeneratorConfigImpl) this.config).b);

            case 1:

                // Kinds 1 and 4 return a Boolean that is true when any element of v, in the method
                // part f or the field part e respectively, satisfies a MemberScopePredicate of
                // kind 3 built around the scope. An empty v gives false.
                return ((SchemaGeneratorConfigImpl) this.config).f.v.stream().anyMatch(new MemberScopePredicate((MethodScope) obj, 3));

            case 2:

                FieldScope fieldScope = (FieldScope) obj;

                // Kinds 2 and 3 call the static i with the B member of the field part e or the
                // method part f, and cast the result to String. A null result passes the cast; any
                // other non-String result throws ClassCastException.
                return (String) SchemaGeneratorTypeConfigPart.i(((SchemaGeneratorConfigImpl) this.config).e.B, fieldScope);

            case 3:

                MethodScope methodScope = (MethodScope) obj;

                return (String) SchemaGeneratorTypeConfigPart.i(((SchemaGeneratorConfigImpl) this.config).f.B, methodScope);

            case 4:

                return ((SchemaGeneratorConfigImpl) this.config).e.v.stream().anyMatch(new MemberScopePredicate((FieldScope) obj, 3));

            case 5:

                // Kinds 5 and 6 return l from the field part e for a FieldScope, or from the
                // method part f for a MethodScope.
                return ((SchemaGeneratorConfigImpl) this.config).e.l((FieldScope) obj);

            case 6:

                return ((SchemaGeneratorConfigImpl) this.config).f.l((MethodScope) obj);

            default:

                SchemaKeyword schemaKeyword2 = (SchemaKeyword) obj;

                return schemaKeyword2.a(((SchemaGeneratorConfigImpl) this.config).b);

        }

    }

}
