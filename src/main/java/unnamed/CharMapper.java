package unnamed;

/**
 * Maps a single character at a time; each implementation defines its own mapping.
 */
public interface CharMapper {

    /**
     * Maps a char to another character.
     *
     * @param in a char being the input of transformation.
     * @return a char being the mapped character of the input char.
     */
    char mapChar(char in);
}
