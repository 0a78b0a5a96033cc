/*
 * Checks PropertyBag lookups. Keys and values are parallel arrays searched for the first matching
 * key. The typed getters give null when the key is absent. Derived getters build a Font, a colour,
 * margins, borders and scales from fixed keys, falling back to shared keys and then to defaults.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

public class PropertyBagTest
{
    @BeforeClass
    public static void startDevice() {
        Emulator.start();
    }

    /**
     * Builds a bag from only the key and value arrays; the other constructor arguments are the
     * same for every bag here.
     */
    private static PropertyBag bag( final short[] keys, final Object[] values ) {
        return new PropertyBag( "label", 20, null, null, keys, values );
    }

    @Test
    public void looksUpValuesByKeyFirstMatchWinning() {
        // Key 1 appears twice, and the lookups below get 7, not "second", so the earlier entry
        // wins.
        final PropertyBag pb = bag( new short[] { 1, 2, 3, 4, 1 },
                new Object[] { new Integer( 7 ), new ColorValue( 0x123456 ), Boolean.TRUE, null, "second" } );
        assertEquals( new Integer( 7 ), pb.getInt( 1 ) );
        // getString gives the stored Integer as its text.
        assertEquals( "7", pb.getString( 1 ) );
        // An int stored as a ColorValue comes back as an Integer too.
        assertEquals( new Integer( 0x123456 ), pb.getInt( 2 ) );
        assertEquals( 0x123456, pb.getColorValue( 2 ).getColor() );
        assertSame( Boolean.TRUE, pb.getBoolean( 3 ) );
        // A key bound to null gives null, the same as a key that is not there.
        assertNull( pb.getString( 4 ) );
        assertNull( pb.getValue( 5 ) );
        assertNull( pb.getInt( 5 ) );
        final PropertyBag empty = new PropertyBag();
        assertNull( empty.getString( 1 ) );
        assertNull( empty.getValue( 1 ) );
        assertNull( empty.getInt( 1 ) );
        assertNull( empty.getColorValue( 1 ) );
        assertNull( empty.getBoolean( 1 ) );
        assertNull( empty.getFont() );
        // With no colour key, getColor falls back to 0.
        assertEquals( 0, empty.getColor() );
    }

    @Test
    public void buildsFontAndColourFromTheirKeys() {
        final Font font = Styles.imageItemStyle.getFont();
        assertEquals( Font.STYLE_PLAIN, font.getStyle() );
        assertEquals( Font.SIZE_SMALL, font.getSize() );
        assertEquals( 0x000000, Styles.imageItemStyle.getColor() );
        // Key -14 holds the font style and -17 the colour, both wrapped in ColorValue.
        final PropertyBag pb = bag( new short[] { -14, -17 }, new Object[] { new ColorValue( Font.STYLE_BOLD ), new ColorValue( 0xFF0000 ) } );
        assertEquals( Font.STYLE_BOLD, pb.getFont().getStyle() );
        assertEquals( 0xFF0000, pb.getColor() );
    }

    @Test
    public void marginsBordersAndScaleFallBack() {
        // Keys -2 to -5 are the left, top, right and bottom margins, and -7 to -10 the borders in
        // the same order. The shared -6 and 32711 are also set, to show that each side's own key
        // wins.
        final PropertyBag sides = bag( new short[] { -2, -3, -4, -5, -7, -8, -9, -10, -6, 32711 },
                new Object[] { new Dimension( 1, false ), new Dimension( 2, false ), new Dimension( 3, false ), new Dimension( 50, true ),
                        new Dimension( 5, false ), new Dimension( 6, false ), new Dimension( 7, false ), new Dimension( 8, false ),
                        new Dimension( 10, true ), new Dimension( 9, false ) } );
        assertEquals( 1, sides.getMarginLeft( 100 ) );
        assertEquals( 2, sides.getMarginTop( 100 ) );
        assertEquals( 3, sides.getMarginRight( 100 ) );
        // Dimension(50, true) is a percentage: 50 percent of 100 gives 50.
        assertEquals( 50, sides.getMarginBottom( 100 ) );
        assertEquals( 5, sides.getBorderLeft( 100 ) );
        assertEquals( 6, sides.getBorderTop( 100 ) );
        assertEquals( 7, sides.getBorderRight( 100 ) );
        assertEquals( 8, sides.getBorderBottom( 100 ) );
        // Both scales come from key -6 here, which is 10 percent: 20 of 200 and 30 of 300.
        assertEquals( 20, sides.getScaleX( 200 ) );
        assertEquals( 30, sides.getScaleY( 300 ) );
        // Without its own key a margin takes key 32711 and a border the shared key -6.
        final PropertyBag shared = bag( new short[] { -6, 32711 }, new Object[] { new Dimension( 4, false ), new Dimension( 25, true ) } );
        // Key 32711 is 25 percent, and 25 percent of 40 gives 10 for each margin with no own key.
        assertEquals( 10, shared.getMarginLeft( 40 ) );
        assertEquals( 10, shared.getMarginBottom( 40 ) );
        // The shared border is a fixed Dimension(4, false), so it gives 4 whatever size is passed.
        assertEquals( 4, shared.getBorderLeft( 40 ) );
        assertEquals( 4, shared.getBorderRight( 40 ) );
        // With neither, margins are 0 and borders and scale 1.
        final PropertyBag none = new PropertyBag();
        assertEquals( 0, none.getMarginTop( 40 ) );
        assertEquals( 1, none.getBorderBottom( 40 ) );
        assertEquals( 1, none.getScaleX( 40 ) );
    }
}
