package unnamed;

import javax.microedition.lcdui.Font;

/**
 * The styles that items are made with.
 */
public class Styles
{
    /**
     * White background, small plain font, black text.
     */
    public static PropertyBag imageItemStyle = new PropertyBag( null, 20, new ColorPainter( 0xFFFFFF ), null,
            new short[] { -14, -15, -17 },
            new Object[] { new Integer( Font.STYLE_PLAIN ), new Integer( Font.SIZE_SMALL ), new ColorValue( 0x000000 ) } );
}
