package tw.torrevex.core.state;

/**
 * Holds the input state and passes each event to it. touchBlocked swallows the rest of a keyboard
 * gesture, locked the next touch on the candidate bar.
 */
public class StateMachine {
    public static final StateMachine instance = new StateMachine();

    public State currentState = State.INSTANCE;
    public boolean touchBlocked;
    public boolean locked;

    public void dispatch(EventData event) {
        currentState = currentState.handle(event);
    }
}
