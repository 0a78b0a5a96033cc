/*
 * Fills the whole given rectangle with one colour fixed at construction; Styles uses it to paint a
 * style's background.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Paints its rectangle in one colour.
 */
public class ColorPainter extends Painter
{
    private int color;
    
    public ColorPainter( final int color ) {
        this.color = color;
    }
    
    public void paintContent( final int x, final int y, final int width, final int height, final Graphics g ) {
        g.setColor( this.color );
        g.fillRect( x, y, width, height );
    }
}
