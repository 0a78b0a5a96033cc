package unnamed;

/**
 * Is notified by a GameScreen.
 */
public interface ScreenListener {
}
