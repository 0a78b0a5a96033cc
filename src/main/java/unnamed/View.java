package unnamed;

/**
 * An area that items are painted on.
 */
public interface View {
    int getWidth();

    int getHeight();
}
