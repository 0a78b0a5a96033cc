package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A GameScreen holds the logic and graphics of one screen of a GameApp, such
 * as a menu screen, the screen where the game takes place or a pause screen.
 */
public abstract class GameScreen implements Screen {

    private ScreenListener listener;
    /**
     * Commands and title go to the app only while this is true; otherwise they are stored and the
     * app is left unchanged. Set from outside this class.
     */
    boolean shown;

    public CommandSet commands;
    String title;

    protected GameScreen() {
    }

    /**
     * Translates raw key codes to game actions, as defined on
     * javax.microedition.lcdui.Canvas.getGameAction
     */
    public int getGameAction(int keyCode) 
    {
        return GameApp.getInstance().getGameAction(keyCode);
    }

    protected void onKeyPressed(int keyCode) 
    {
    }

    protected void onKeyReleased(int keyCode) 
    {
    }

    protected void onKeyRepeated(int keyCode) 
    {
    }

    protected void onPointerPressed(int x, int y) 
    {
    }

    protected void onPointerReleased(int x, int y) 
    {
    }

    /**
     * Called when the pointer is dragged.
     */
    protected void onPointerDragged(int x, int y) {
    }

    /**
     * Requests a repaint of the current GameScreen, if the GameApp exists.
     */
    public final void repaint() 
    {
        GameApp gameApp = GameApp.getInstance();
        // Repainting without a GameApp does nothing instead of failing.
        if(gameApp != null)
        	gameApp.requestRepaint();
    }

    /** 
     * Flushes any pending repaints.
     */
    public final void flushRepaints() 
    {
        // Unlike repaint, this assumes a GameApp instance exists.
        GameApp.getInstance().serviceRepaints();
    }

    /**
     * Called when the screen is displayed.
     */
    protected void onShow() 
    {
    }

    /**
     * Called when the screen goes away.
     */
    protected void onHide() 
    {
    }

    /**
     * Called each time the screen has to be repainted.
     *
     * @param g The graphics context
     */
    protected abstract void paint(Graphics g);

    /**
     * Called when the size of the display area has changed.
     */
    public void onSizeChanged(int width, int height) 
    {
    }

    /**
     * Tells if the screen is displayed.
     *
     * @return <code>true</code> if the screen is displayed
     */
    public boolean isShown() 
    {
        return shown;
    }

    /**
     * Returns the display mode of the GameApp.
     */
    public int getDisplayMode() 
    {
        return GameApp.getDisplayMode();
    }

    /**
     * Sets a listener for this screen.
     *
     * @param listener The listener that the GameScreen must notify
     */
    public void setListener(ScreenListener listener) 
    {
        this.listener = listener;
    }

    /**
     * Adds a new command to the command set of the current screen.
     *
     * @param command Command to be added
     * @see #removeCommand
     */
    public void addCommand(CommandItem command) 
    {
        if (commands == null) 
        {
            commands = new CommandSet();
        }
        // Checked before adding, because after the add the set contains the command either way, so
        // the app is told only about commands new to this screen.
        boolean doAdd = !commands.contains(command);
        commands.add(command);
        if (doAdd && shown) 
        {
            GameApp.getInstance().addCommand(command);
        }
    }

    /**
     * Removes an existing command from the command set of the current screen
     *
     * @param command Command to be removed
     * @see #addCommand
     */
    public void removeCommand(CommandItem command) 
    {
        // No command set means nothing was ever added here, so there is nothing to remove from the
        // app either.
        if (commands == null) 
        {
            return;
        }
        commands.remove(command);
        // The app drops the command only if the set no longer contains it after removal; while the
        // set still holds it, the app keeps showing it.
        if (shown && !commands.contains(command)) 
        {
            GameApp.getInstance().removeCommand(command);
        }
    }

    /**
     * Sets the title of this screen. If the screen is visible, the title will
     * be shown in the application title.
     *
     * @param title the new title of the screen
     */
    public void setTitle(String title) 
    {
        // Stored even when hidden, so getTitle returns it.
        this.title = title;
        if (shown) 
        {
            GameApp.getInstance().setTitle(title);
        }
    }

    /**
     * Gets the title of the screen
     *
     * @return The title of the screen
     * @see #setTitle
     */
    public String getTitle() 
    {
        return title;
    }
}
