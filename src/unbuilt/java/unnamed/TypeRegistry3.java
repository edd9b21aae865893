package unnamed;

public interface TypeRegistry3 {
    TypeAdapter getTypeAdapter(Class type);

    boolean isRegistered(Class type);
}
