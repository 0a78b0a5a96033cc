package unnamed;

/**
 * Something that can be shown on the display.
 */
public interface Screen {
}
