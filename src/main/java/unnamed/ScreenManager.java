/*
 * Wraps the Display of one midlet to switch which canvas, panel or displayable it shows, and to
 * read display colours.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class ScreenManager implements DisplayAdapter {
    Display display;

    protected ScreenManager( MIDlet midlet ) {
        display = Display.getDisplay( midlet );
    }

    public int getColor(int colorSpecifier) {
        return display.getColor(colorSpecifier);
    }

    public void showScreen(GameApp canvas) {
        display.setCurrent(canvas);
    }

    public void showPanel(Screen panel) {
        // The panel must also be a Displayable, or the cast throws ClassCastException.
        display.setCurrent((Displayable) panel);
    }

    public void showDisplayable(Displayable displayable) {
        display.setCurrent(displayable);
    }

    public static ScreenManager create( MIDlet midlet ) {
        return new ScreenManager( midlet );
    }
}
