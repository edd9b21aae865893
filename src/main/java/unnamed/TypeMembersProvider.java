package unnamed;

import com.fasterxml.classmate.ResolvedType;
import com.github.victools.jsonschema.generator.impl.SchemaGenerationContextImpl;

import java.util.List;

/**
 * Collects members of a given type.
 */
public interface TypeMembersProvider extends ResettableHandler {

    /**
     * Collect members of the given type.
     *
     * @param targetType the type for which members are to be collected
     * @param context generation context
     * @return list of collected members
     */
    List resolveMembers(ResolvedType targetType, SchemaGenerationContextImpl context);
}
