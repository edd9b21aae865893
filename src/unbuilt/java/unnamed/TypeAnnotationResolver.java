/*
 * Looks up a ModelItem annotation for a type scope, then maps and filters it with the supplied
 * function and predicate, returning null when any step yields nothing.
 */
package unnamed;

import com.github.victools.jsonschema.generator.TypeScope;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

public final class TypeAnnotationResolver implements ScopedResolver {
    public final Function annotationMapper;
    public final Predicate annotationFilter;

    public TypeAnnotationResolver(Function annotationMapper, Predicate annotationFilter) {
        this.annotationMapper = annotationMapper;
        this.annotationFilter = annotationFilter;
    }

    @Override
    public final Object resolveFromScope(TypeScope typeScope) {
        // The mapper and filter run only when the annotation is present, and a mapper that returns
        // null also ends in null.
        return Optional.ofNullable((ModelItem) typeScope.a.a.getAnnotation(ModelItem.class)).map(this.annotationMapper).filter(this.annotationFilter).orElse(null);
    }
}
