package unnamed;

/**
 * Keyboard의 입력 처리용 인터페이스
 */
public interface InputMethodHost {
    /**
     * Takes a single UTF-16 char, so supplementary characters need two calls.
     */
    void sendKeyChar(char ch);

    void setCandidatesViewShown(boolean shown);
}
