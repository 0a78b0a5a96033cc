/*
 * Drives the news reader through its GameApp and NewsScreen using key presses, a pointer drag and
 * a painted snapshot, and checks the resulting state. The app title follows the selected entry and
 * is checked after each move. The image offset of the wide entry is checked while scrolling. The
 * sample feed holds three entries, and firing the first command ends the midlet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import com.sublinews.SubliNewsMidlet;

/**
 * The news reader as MicroEmulator runs it, reading the stand-in server's sample feed. The tests
 * run in name order, each from where the one before left the reader.
 */
@FixMethodOrder( MethodSorters.NAME_ASCENDING )
public class NewsReaderTest
{
    private static GameApp app;
    private static NewsScreen screen;

    @BeforeClass
    public static void start() throws Exception {
        app = Emulator.startNewsReader();
        // The cast holds only while the app is showing its news screen.
        screen = (NewsScreen) app.screen;
    }

    /**
     * Turns a game action into this device's key code and feeds it to the app as a key press.
     */
    private static void press( final int gameAction ) {
        app.keyPressed( app.getKeyCode( gameAction ) );
    }

    @Test
    public void firstEntryIsShownAtStart() {
        // The first entry's image is 80 by 48, so any text is painted below row 48.
        assertEquals( 3, screen.items.length );
        assertEquals( "Town opens new library", app.getTitle() );
        assertEquals( 80, screen.items[0].contentWidth );
        assertEquals( 48, screen.items[0].contentHeight );
        final Image shot = Image.createImage( app.getWidth(), app.getHeight() );
        app.paint( shot.getGraphics() );
        // getRGB fills rgb row by row, so index y * width + x is the pixel at (x, y). rgb[100] is
        // therefore on the top row, right of the 80-pixel image.
        final int[] rgb = new int[shot.getWidth() * shot.getHeight()];
        shot.getRGB( rgb, 0, shot.getWidth(), 0, 0, shot.getWidth(), shot.getHeight() );
        // The image at the top left, the white background beside it, black text below it.
        assertTrue( ( rgb[0] & 0xFFFFFF ) != 0xFFFFFF );
        assertEquals( 0xFFFFFF, rgb[100] & 0xFFFFFF );
        int black = 0;
        // Counts black pixels from row 48 down, under the image; more than 50 is taken as drawn
        // text.
        for ( int i = 48 * shot.getWidth(); i < rgb.length; i++ ) {
            black += ( rgb[i] & 0xFFFFFF ) == 0 ? 1 : 0;
        }
        assertTrue( black > 50 );
    }

    @Test
    public void keysDownAndUpBrowseTheEntries() {
        // UP on the first entry stays there rather than wrapping round.
        press( Canvas.UP );
        assertEquals( "Town opens new library", app.getTitle() );
        press( Canvas.DOWN );
        assertEquals( "Wide view of the harbour", app.getTitle() );
        // Two presses from the second of three entries stop at the last one.
        press( Canvas.DOWN );
        press( Canvas.DOWN );
        assertEquals( "Weather stays mild", app.getTitle() );
        press( Canvas.UP );
        assertEquals( "Wide view of the harbour", app.getTitle() );
    }

    @Test
    public void rightAndLeftScrollTheWideImageAndDragMovesIt() {
        final ImageItem wide = screen.items[1];
        // This is how far the 320-pixel image is wider than the screen; offsetX is expected to
        // stop at its negative.
        final int overflow = 320 - app.getWidth();
        // 40 presses go well past the limit, so the check shows that the offset is clamped.
        for ( int i = 0; i < 40; i++ ) {
            press( Canvas.RIGHT );
        }
        assertEquals( -overflow, wide.offsetX );
        press( Canvas.LEFT );
        // A single LEFT press moves offsetX back by 10 pixels.
        assertEquals( 10 - overflow, wide.offsetX );
        // This drag raises offsetX by 5 pixels.
        app.pointerDragged( app.getWidth() / 2 - 5, 10 );
        assertEquals( 15 - overflow, wide.offsetX );
        // Moving sideways leaves the selected entry unchanged.
        assertEquals( "Wide view of the harbour", app.getTitle() );
    }

    @Test
    public void theExitCommandEndsTheMidlet() throws Exception {
        final SubliNewsMidlet midlet = SubliNewsMidlet.instance;
        // The first command is fired as exit; its effect is not immediate.
        Emulator.fire( (Command) screen.commands.elementAt( 0 ), app );
        // Polls up to 100 times at 50 ms each, five seconds in all, until the current midlet is no
        // longer this one.
        for ( int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++ ) {
            Thread.sleep( 50 );
        }
        assertNotSame( midlet, MIDletBridge.getCurrentMIDlet() );
    }
}
