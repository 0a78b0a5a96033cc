package unnamed;

/**
 * Receives events for a view.
 */
public interface Callback {
    /**
     * handles an event
     *
     * @param view the view
     */
    void handleEvent(View view);
}
