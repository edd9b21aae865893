/*
 * Predicate whose branch is chosen by kind. Each branch casts the stored context and the tested
 * object to its own expected types, so a kind paired with the wrong context fails with
 * ClassCastException. The branches test serializability, consult a per-class cache, check
 * membership, look up an option with a fallback, or compare for equality.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.github.victools.jsonschema.generator.MemberScope;
import com.github.victools.jsonschema.generator.MethodScope;
import com.github.victools.jsonschema.generator.Option;
import com.github.victools.jsonschema.generator.SchemaGeneratorConfigBuilder;
import com.github.victools.jsonschema.generator.SchemaKeyword;
import com.github.victools.jsonschema.generator.impl.AttributeCollector;
import com.github.victools.jsonschema.generator.impl.module.SimplifiedOptionalModule;
import com.github.victools.jsonschema.module.jackson.JsonPropertySorter;

import io.swagger.v3.oas.annotations.media.Schema$AccessMode;

import java.util.Optional;
import java.util.function.Predicate;

import org.apache.commons.codec.language.bm.Languages;

public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Object context;

    public FilterPredicate(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final boolean test(Object object){
        switch(this.kind){
            case 0:
                SchemaLogger logger = AttributeCollector.b;
                // Kind 0: a null object passes without serialization. Otherwise it passes when
                // writeValueAsString on the context's field a returns a non-null string.
                if (object != null){
                    try{
                        if (((AttributeCollector)this.context).a.writeValueAsString(object) == null){
                            return false;
                        }
                        else{
                            return true;
                        }
                    }
                    catch (JsonProcessingException e){
                        AttributeCollector.b.warn(object, e);
                        return false;
                    }
                }
                else{
                    return true;
                }
            case 1:
                // Answers are cached per class in the context's map c. Only the first test of a
                // class runs DispatchFunction with kind 4, and the Boolean is then unboxed.
                return (Boolean)((JsonPropertySorter)this.context).c.computeIfAbsent((Class)object, new DispatchFunction((JsonPropertySorter)this.context, 4));
            case 2:
                return ((Languages.SomeLanguages)this.context).a.contains((String)object);
            case 3:
                return ((SchemaKeyword)object).b.contains((SchemaKeyword.TagContent)this.context);
            case 4:
                return ((JsonNode)this.context).equals((JsonNode)object);
            case 5:
                // An entry in the context's map d wins; otherwise membership in b.a decides. For
                // example, an option in b.a that d maps to false tests false.
                return ((Boolean)((SchemaGeneratorConfigBuilder)this.context).d.getOrDefault((Option)object, ((SchemaGeneratorConfigBuilder)this.context).b.a.contains((Option)object))).booleanValue();
            case 6:
                return ((Option)object).c.contains((Option)this.context);
            case 7:
                // Short-circuits: a keyword whose b is empty is rejected without calling the
                // wrapped predicate.
                return !((SchemaKeyword)object).b.isEmpty() && ((Predicate)this.context).test((SchemaKeyword)object);
            case 8:
                {
                    MemberScope scope = (MethodScope)object;
                    // Uses identity, not subtyping, against Optional.class, and then requires h()
                    // to be absent from the module's a.
                    return scope.c.a.a == Optional.class && !((SimplifiedOptionalModule)this.context).a.contains(scope.h());
                }
            // Kinds from 9 up, and any negative kind, compare access modes with equals.
            default:
                return ((Schema$AccessMode)this.context).equals((Schema$AccessMode)object);
        }
    }
}
