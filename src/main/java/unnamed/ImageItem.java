/*
 * Draws an image as a layout item, or one line of text when no image is set. measure sets the
 * content size. When the image is wider than the space offered, measure records the excess as
 * overflow and clamps the width. paint then draws inside a clip of that width, shifted by offsetX.
 * Key presses and drags move offsetX between -overflow and 0, which scrolls across the hidden part
 * of the image.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageItem extends Item
{
    protected Image image;
    protected String text;
    protected Font textFont;
    protected int textColor;
    protected int offsetX;
    protected int offsetY;
    /**
     * Pixels of image width that do not fit; zero means the whole image shows, with no clipping or
     * scrolling.
     */
    protected int overflow;
    /**
     * -1 keeps the measured height; any other value replaces contentHeight at the end of measure.
     */
    protected int forcedHeight = -1;
    
    public ImageItem( final String label, final Image image, final int layout, final String text, final int appearance, final PropertyBag pb ) {
        super( label, layout, appearance, pb );
        this.image = image;
        this.text = text;
    }
    
    public void paint( int x, int y, int leftBorder, int rightBorder, final Graphics g ) {
        if ( this.image != null ) {
            int cx = 0;
            int cy = 0;
            int cw = 0;
            int ch = 0;
            // Saves the current clip so it can be restored after drawing, then limits drawing to
            // contentWidth from x and keeps the vertical clip.
            if ( this.overflow != 0 ) {
                cx = g.getClipX();
                cy = g.getClipY();
                cw = g.getClipWidth();
                ch = g.getClipHeight();
                g.clipRect( x, cy, this.contentWidth, ch );
            }
            y += this.offsetY;
            x += this.offsetX;
            if ( this.hasHorizontalLayout ) {
                if ( this.isLayoutCenter ) {
                    // Halfway between x and the right border, e.g. x 10 and rightBorder 230 give
                    // 120, and the image is anchored at its horizontal centre.
                    x = x + (rightBorder - x) / 2;
                    g.drawImage( this.image, x, y, Graphics.TOP | Graphics.HCENTER );
                }
                else if ( this.isLayoutRight ) {
                    x = rightBorder;
                    g.drawImage( this.image, x, y, Graphics.TOP | Graphics.RIGHT );
                }
                else {
                    g.drawImage( this.image, x, y, Graphics.TOP | Graphics.LEFT );
                }
            }
            else {
                g.drawImage( this.image, x, y, Graphics.TOP | Graphics.LEFT );
            }
            if ( this.overflow != 0 ) {
                g.setClip( cx, cy, cw, ch );
            }
        }
        else if ( this.text != null ) {
            g.setColor( this.textColor );
            g.setFont( this.textFont );
            g.drawString( this.text, x, y, Graphics.TOP | Graphics.LEFT );
        }
    }
    
    protected void measure( final int maxX, final int maxWidth, final int maxHeight ) {
        // Reset first, so an item measured again with enough room no longer clips or scrolls.
        this.overflow = 0;
        if ( this.image != null ) {
            this.contentHeight = this.image.getHeight();
            this.contentWidth = this.image.getWidth();
            if ( this.contentWidth > maxWidth ) {
                // E.g. a 300-pixel image with maxWidth 240 gives overflow 60 and contentWidth 240.
                this.overflow = this.contentWidth - maxWidth;
                this.contentWidth = maxWidth;
                this.appearanceMode = 3;
            }
        }
        else if ( this.text != null ) {
            // Uses the default font when applyProperties supplied none.
            if ( this.textFont == null ) {
                this.textFont = Font.getDefaultFont();
            }
            this.contentHeight = this.textFont.getHeight();
            this.contentWidth = this.textFont.stringWidth( this.text );
        }
        else {
            this.contentHeight = 0;
            this.contentWidth = 0;
        }
        if ( this.forcedHeight != -1 ) {
            this.contentHeight = this.forcedHeight;
        }
    }
    
    protected String getTypeName() {
        return "img";
    }
    
    public void applyProperties( final PropertyBag pb, final boolean reqImgSize ) {
        super.applyProperties( pb, reqImgSize );
        // Text colour and font are taken from the bag only when reqImgSize is true; otherwise the
        // earlier values stay.
        if ( reqImgSize ) {
            this.textColor = pb.getColor();
            this.textFont = pb.getFont();
        }
    }
    
    protected boolean handleKeyPress( final int code, final int gameAction ) {
        if ( this.overflow != 0 ) {
            // Number keys 6 and 4 are excluded, so they reach the superclass even on devices that
            // map them to RIGHT or LEFT.
            if ( gameAction == Canvas.RIGHT && code != Canvas.KEY_NUM6 ) {
                int d = this.offsetX - 10;
                // Scrolls 10 pixels toward the image's right edge unless that edge already shows;
                // e.g. overflow 25 and offsetX -20 give d -30, clamped to -25.
                if ( this.offsetX + this.overflow > 0 ) {
                    if ( d + this.overflow < 0 ) {
                        d = -this.overflow;
                    }
                    this.offsetX = d;
                    return true;
                }
            }
            else if ( gameAction == Canvas.LEFT && code != Canvas.KEY_NUM4 && this.offsetX < 0 ) {
                // Scrolls back 10 pixels, capped at 0 so the image's left edge never moves right
                // of the content start.
                int d = this.offsetX + 10;
                if ( d > 0 ) {
                    d = 0;
                }
                this.offsetX = d;
                return true;
            }
        }
        return super.handleKeyPress( code, gameAction );
    }
    
    protected boolean handleDrag( final int x, final int y ) {
        if ( this.overflow != 0 && this.isInContentArea( x, y ) ) {
            // Shifts by the distance from the content centre to x. With contentWidth 240, x 200
            // and offsetX 0, d is -80, clamped to -60 when overflow is 60.
            int d = this.offsetX + ((this.contentWidth >> 1) - x);
            if ( d + this.overflow < 0 ) {
                d = -this.overflow;
            }
            else if ( d > 0 ) {
                d = 0;
            }
            this.offsetX = d;
            return true;
        }
        return super.handleDrag( x, y );
    }
}
