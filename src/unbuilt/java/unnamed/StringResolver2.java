package unnamed;

public interface StringResolver2 {
    SchemaOption resolve(String format);
}
