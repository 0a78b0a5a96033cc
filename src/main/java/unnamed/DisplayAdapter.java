package unnamed;

import javax.microedition.lcdui.Displayable;

/**
 * Shows screens on the display of a MIDlet.
 */
public interface DisplayAdapter {
    int getColor(int colorSpecifier);

    void showScreen(GameApp canvas);

    void showPanel(Screen panel);

    void showDisplayable(Displayable displayable);
}
