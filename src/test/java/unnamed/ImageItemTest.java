/*
 * Tests ImageItem's measuring, its clipped painting, how it takes up its style, and its scrolling
 * by key and by drag, on a headless device. The images are red on the left and blue on the right,
 * so a pixel's colour shows which part was painted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ImageItemTest
{
    @BeforeClass
    public static void startDevice() {
        Emulator.start();
    }

    /**
     * An image of the given width, red on its left half and blue on its right.
     */
    private static Image halves( final int width ) {
        final Image image = Image.createImage( width, 10 );
        final Graphics g = image.getGraphics();
        g.setColor( 0xFF0000 );
        g.fillRect( 0, 0, width / 2, 10 );
        g.setColor( 0x0000FF );
        // Using width - width / 2 covers odd widths too: 7 gives 3 red and 4 blue columns.
        g.fillRect( width / 2, 0, width - width / 2, 10 );
        return image;
    }

    private static int pixel( final Image image, final int x ) {
        final int[] rgb = new int[1];
        image.getRGB( rgb, 0, 1, x, 0, 1, 1 );
        // Masks off the alpha byte so that plain RGB values are compared.
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void measuresPaintsAndTakesItsStyle() {
        final ImageItem item = new ImageItem( "text", halves( 300 ), 2560, "", 1, Styles.imageItemStyle );
        assertSame( Styles.imageItemStyle, item.style );
        assertSame( Styles.imageItemStyle.getFont(), item.textFont );
        assertEquals( 0x000000, item.textColor );
        // The 300-pixel image in 240 pixels takes the full width and overflows by 300 - 240 = 60.
        item.measure( 0, 240, 200 );
        assertEquals( 240, item.contentWidth );
        assertEquals( 10, item.contentHeight );
        assertEquals( 60, item.overflow );
        assertEquals( 3, item.appearanceMode );
        // Painted at x 10, the image is clipped to its 240 pixels.
        final Image screen = Image.createImage( 260, 10 );
        item.paint( 10, 0, 0, 260, screen.getGraphics() );
        // The canvas image starts white, as a mutable MIDP image does, and column 5 lies left of
        // the item.
        assertEquals( 0xFFFFFF, pixel( screen, 5 ) );
        assertEquals( 0xFF0000, pixel( screen, 10 ) );
        // Column 249 is 10 + 239, the item's last visible column, which shows the blue half.
        assertEquals( 0x0000FF, pixel( screen, 249 ) );
        // Past 10 + 240 the clip leaves the canvas white.
        assertEquals( 0xFFFFFF, pixel( screen, 255 ) );

        final ImageItem narrow = new ImageItem( "text", halves( 100 ), 0, "", 1, null );
        // An image narrower than the width keeps its own width and doesn't overflow.
        narrow.measure( 0, 240, 200 );
        assertEquals( 100, narrow.contentWidth );
        assertEquals( 0, narrow.overflow );
        final ImageItem textOnly = new ImageItem( "label", null, 0, "words", 1, null );
        textOnly.measure( 0, 240, 200 );
        // Without an image or a style, the width is the default font's width of the text.
        assertEquals( Font.getDefaultFont().stringWidth( "words" ), textOnly.contentWidth );
    }

    @Test
    public void scrollsWithinItsOverflowAndIsDragged() {
        final ImageItem item = new ImageItem( "text", halves( 300 ), 2560, "", 1, Styles.imageItemStyle );
        item.measure( 0, 240, 200 );
        // At offset 0 there is nothing to the left to scroll to.
        assertFalse( item.handleKeyPress( -3, Canvas.LEFT ) );
        for ( int i = 0; i < 6; i++ ) {
            assertTrue( item.handleKeyPress( -4, Canvas.RIGHT ) );
        }
        // Six RIGHT steps of 10 pixels reach the whole overflow of 60.
        assertEquals( -60, item.offsetX );
        assertFalse( item.handleKeyPress( -4, Canvas.RIGHT ) );
        assertTrue( item.handleKeyPress( -3, Canvas.LEFT ) );
        assertEquals( -50, item.offsetX );
        // The number keys for the same actions don't scroll.
        assertFalse( item.handleKeyPress( 52, Canvas.LEFT ) );
        assertFalse( item.handleKeyPress( 54, Canvas.RIGHT ) );
        // A drag moves the content centre to the pointer, within the overflow.
        assertTrue( item.handleDrag( 110, 5 ) );
        assertEquals( -40, item.offsetX );
        assertTrue( item.handleDrag( 239, 5 ) );
        // Drags are clamped to the range from -60 to 0.
        assertEquals( -60, item.offsetX );
        assertTrue( item.handleDrag( 0, 5 ) );
        assertEquals( 0, item.offsetX );
        // y 20 is below the 10-pixel-high content, so the drag is refused.
        assertFalse( item.handleDrag( 100, 20 ) );
    }
}
