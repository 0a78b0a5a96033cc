package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The one canvas of the application. It shows one GameScreen at a time and hands it the canvas's
 * paint, key, pointer and size events.
 */
public class GameApp extends Canvas implements View {

    public static final int DISPLAY_MODE_NORMAL = 0;
    public static final int DISPLAY_MODE_FULLSCREEN = 1;

    private static GameApp instance;
    private static int displayMode = DISPLAY_MODE_NORMAL;

    /**
     * The shown screen, or null.
     */
    GameScreen screen;

    public GameApp() {
        instance = this;
    }

    /**
     * Returns the last GameApp made, or null before the first.
     */
    public static GameApp getInstance() {
        return instance;
    }

    /**
     * Returns the display mode that the last setFullScreenMode call set.
     */
    public static int getDisplayMode() {
        return displayMode;
    }

    public void setFullScreenMode(boolean mode) {
        super.setFullScreenMode(mode);
        displayMode = mode ? DISPLAY_MODE_FULLSCREEN : DISPLAY_MODE_NORMAL;
    }

    public void requestRepaint() {
        repaint();
    }

    /**
     * Hides the shown screen, taking its commands off the canvas, and shows the given one with its
     * commands and title.
     */
    public void setScreen(GameScreen screen) {
        if (this.screen != null) {
            this.screen.shown = false;
            for (int i = 0; this.screen.commands != null && i < this.screen.commands.size(); i++) {
                removeCommand((CommandItem) this.screen.commands.elementAt(i));
            }
            this.screen.onHide();
        }
        this.screen = screen;
        screen.shown = true;
        for (int i = 0; screen.commands != null && i < screen.commands.size(); i++) {
            addCommand((CommandItem) screen.commands.elementAt(i));
        }
        setTitle(screen.getTitle());
        screen.onShow();
        repaint();
    }

    protected void paint(Graphics g) {
        if (screen != null) {
            screen.paint(g);
        }
    }

    protected void keyPressed(int keyCode) {
        if (screen != null) {
            screen.onKeyPressed(keyCode);
        }
    }

    protected void keyReleased(int keyCode) {
        if (screen != null) {
            screen.onKeyReleased(keyCode);
        }
    }

    protected void keyRepeated(int keyCode) {
        if (screen != null) {
            screen.onKeyRepeated(keyCode);
        }
    }

    protected void pointerPressed(int x, int y) {
        if (screen != null) {
            screen.onPointerPressed(x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        if (screen != null) {
            screen.onPointerReleased(x, y);
        }
    }

    protected void pointerDragged(int x, int y) {
        if (screen != null) {
            screen.onPointerDragged(x, y);
        }
    }

    protected void sizeChanged(int w, int h) {
        if (screen != null) {
            screen.onSizeChanged(w, h);
        }
    }
}
