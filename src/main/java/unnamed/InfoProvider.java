package unnamed;

/**
 * Where the dictionary engine gets its database and character map; DictionaryInfo implements it.
 */
public interface InfoProvider {
}
