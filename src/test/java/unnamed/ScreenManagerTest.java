/*
 * Checks the DisplayAdapter that ScreenManager.create returns for a midlet. showScreen and
 * showDisplayable each make their argument the current Displayable of the midlet's Display.
 * showPanel given a NewsScreen throws ClassCastException and leaves the display as it was.
 * getColor matches the Display's own colour.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ScreenManagerTest
{
    @Test
    public void showsCanvasesAndDisplayablesOnTheMidletsDisplay() throws Exception {
        Emulator.start();
        final MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        final Display display = Display.getDisplay( midlet );
        final DisplayAdapter adapter = ScreenManager.create( midlet );
        final GameApp app = new GameApp();
        adapter.showScreen( app );
        // The switch is awaited rather than read straight from getCurrent.
        assertSame( app, Emulator.awaitCurrent( display, app ) );
        final BlankCanvas blank = new BlankCanvas();
        adapter.showDisplayable( blank );
        assertSame( blank, Emulator.awaitCurrent( display, blank ) );
        try {
            adapter.showPanel( new NewsScreen( new Category( "News", "news" ) ) );
            fail();
        }
        catch ( ClassCastException expected ) {
        }
        // The failed showPanel call must leave the blank canvas showing.
        assertSame( blank, display.getCurrent() );
        assertEquals( display.getColor( Display.COLOR_FOREGROUND ), adapter.getColor( Display.COLOR_FOREGROUND ) );
    }
}
