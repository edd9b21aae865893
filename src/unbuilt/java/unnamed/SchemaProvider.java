package unnamed;

/**
 * Joins SchemaBuilderSource and HttpRequestProcessor without adding members.
 */
public interface SchemaProvider extends SchemaBuilderSource, HttpRequestProcessor {
}
