package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A Canvas that paints nothing.
 */
public class BlankCanvas extends Canvas
{
    /**
     * An empty body is required because Canvas.paint is abstract, and it lets this class be
     * instantiated.
     */
    protected void paint( final Graphics g )
    {

    }
}
