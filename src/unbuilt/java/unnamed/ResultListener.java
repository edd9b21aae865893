package unnamed;

/** Listener that receives results together with their {@link Encoder}. */
public interface ResultListener extends ElementReader {
    /**
         * Called with a result.
         *
         * @param encoder The `Encoder` passed with the result.
         * @param result The result object.
         */
        void onResult(Encoder encoder, Object result);
}
