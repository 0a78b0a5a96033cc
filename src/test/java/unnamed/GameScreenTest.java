/*
 * Checks on a headless device that GameApp.setScreen hands the shown screen's title and commands
 * to the canvas and takes them back when the screen is hidden. It also checks that a screen
 * translates keys and reports the display mode. Both tests share one GameApp.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameScreenTest
{
    private static GameApp app;

    @BeforeClass
    public static void startDevice() {
        // The device is started before the canvas is built.
        Emulator.start();
        app = new GameApp();
    }

    @Test
    public void commandsAndTitleReachTheAppOnlyWhileShown() throws Exception {
        // An empty category titles the screen with its name and shows no entry.
        final NewsScreen first = new NewsScreen( new Category( "First", "news" ) );
        final CommandItem exit = new CommandItem( "Exit", Command.EXIT, 1 );
        first.addCommand( exit );
        assertFalse( first.isShown() );
        assertEquals( "First", first.getTitle() );
        // Nothing has been shown yet, so the canvas has no title.
        assertNull( app.getTitle() );
        assertTrue( Emulator.commandsOf( app ).isEmpty() );

        app.setScreen( first );
        assertTrue( first.isShown() );
        assertEquals( "First", app.getTitle() );
        assertTrue( Emulator.commandsOf( app ).contains( exit ) );
        // A command added twice stays on the app until it is removed twice.
        first.addCommand( exit );
        first.removeCommand( exit );
        assertTrue( Emulator.commandsOf( app ).contains( exit ) );
        first.removeCommand( exit );
        assertFalse( Emulator.commandsOf( app ).contains( exit ) );
        first.setTitle( "Renamed" );
        assertEquals( "Renamed", app.getTitle() );

        // Added again so that the switch below has a command to take off.
        first.addCommand( exit );
        final NewsScreen second = new NewsScreen( new Category( "Second", "news" ) );
        app.setScreen( second );
        assertFalse( first.isShown() );
        assertFalse( Emulator.commandsOf( app ).contains( exit ) );
        assertEquals( "Second", app.getTitle() );
        // While hidden, a screen keeps its changes to itself.
        first.setTitle( "Hidden" );
        first.removeCommand( exit );
        assertEquals( "Second", app.getTitle() );
        // The hidden screen's own command set still changes.
        assertFalse( first.commands.contains( exit ) );
    }

    @Test
    public void translatesKeysAndFollowsTheDisplayMode() {
        final NewsScreen screen = new NewsScreen( new Category( "News", "news" ) );
        // A game action's key code maps back to the same action.
        assertEquals( Canvas.DOWN, screen.getGameAction( app.getKeyCode( Canvas.DOWN ) ) );
        assertEquals( Canvas.FIRE, screen.getGameAction( app.getKeyCode( Canvas.FIRE ) ) );
        app.setFullScreenMode( true );
        // The screen reports the static mode that the last setFullScreenMode call set.
        assertEquals( GameApp.DISPLAY_MODE_FULLSCREEN, screen.getDisplayMode() );
        app.setFullScreenMode( false );
        assertEquals( GameApp.DISPLAY_MODE_NORMAL, screen.getDisplayMode() );
    }
}
