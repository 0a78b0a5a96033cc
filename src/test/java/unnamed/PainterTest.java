/*
 * Checks ColorPainter. render and renderWithBounds record in a RepaintRegion the area needing
 * repaint: the item's area when given an item, or the whole view when given a GameApp.
 * paintContent fills its rectangle with the painter's colour.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class PainterTest
{
    @BeforeClass
    public static void startDevice() {
        Emulator.start();
    }

    private static void assertRegion( final RepaintRegion region, final int x, final int y, final int width, final int height ) {
        assertEquals( x + "," + y + "," + width + "," + height, region.x + "," + region.y + "," + region.width + "," + region.height );
    }

    @Test
    public void marksTheItemAreaThenTheWholeView() {
        final ColorPainter painter = new ColorPainter( 0 );
        final RepaintRegion region = new RepaintRegion();
        final ImageItem item = new ImageItem( "label", Image.createImage( 10, 10 ), 0, null, 0, null );
        item.relativeX = 5;
        item.y = 7;
        // Inactive painters mark nothing.
        painter.render( null, item, 0, region );
        assertRegion( region, 0, 0, 0, 0 );
        painter.renderWithBounds( region, null, item, 2, 10, 3, 4 );
        assertRegion( region, 7, 10, 14, 9 );
        final GameApp view = new GameApp();
        painter.renderWithBounds( region, view, null, 2, 10, 3, 4 );
        // With a view and no item, the region covers the whole view whatever bounds are passed.
        assertRegion( region, 0, 0, view.getWidth(), view.getHeight() );
    }

    @Test
    public void colorPainterFillsItsRectangle() {
        final Image image = Image.createImage( 4, 4 );
        // Fills the 2 by 2 square at (1,1). In the row-major array of the 4-wide image, indices 5
        // and 10 are (1,1) and (2,2) inside it, while 0 and 15 are untouched white corners.
        new ColorPainter( 0xFF0000 ).paintContent( 1, 1, 2, 2, image.getGraphics() );
        final int[] rgb = new int[16];
        image.getRGB( rgb, 0, 4, 0, 0, 4, 4 );
        assertEquals( 0xFFFFFF, rgb[0] & 0xFFFFFF );
        assertEquals( 0xFF0000, rgb[5] & 0xFFFFFF );
        assertEquals( 0xFF0000, rgb[10] & 0xFFFFFF );
        assertEquals( 0xFFFFFF, rgb[15] & 0xFFFFFF );
    }
}
