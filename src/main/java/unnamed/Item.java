/*
 * Holds what all styled items share: the label, the appearance mode, the decoded horizontal
 * layout, the style, and the measured content size and position. Subclasses supply measure and
 * paint, and the default key and drag handlers decline every event. isInContentArea and
 * addRepaintArea read the measured size and position.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The base of everything that is painted on a screen with a style.
 */
public abstract class Item
{
    protected String label;
    protected int appearanceMode;
    protected boolean hasHorizontalLayout;
    protected boolean isLayoutCenter;
    protected boolean isLayoutRight;
    protected PropertyBag style;
    public int contentWidth;
    public int contentHeight;
    public int relativeX;
    public int y;
    
    public Item( final String label, final int layout, final int appearance, final PropertyBag pb ) {
        this.label = label;
        this.appearanceMode = appearance;
        // The low two bits are the MIDP horizontal layout: LEFT 1, RIGHT 2, CENTER 3.
        final int horizontal = layout & 3;
        this.hasHorizontalLayout = horizontal != 0;
        // For example, layout 2560 has low bits 0, so no horizontal layout is set.
        this.isLayoutCenter = horizontal == 3;
        this.isLayoutRight = horizontal == 2;
        // A null bag leaves style null; a subclass's override of applyProperties runs here, before
        // that subclass's own constructor body.
        if ( pb != null ) {
            this.applyProperties( pb, true );
        }
    }
    
    public void applyProperties( final PropertyBag pb, final boolean reqImgSize ) {
        this.style = pb;
    }
    
    public abstract void paint( int x, int y, int leftBorder, int rightBorder, Graphics g );
    
    protected abstract void measure( int maxX, int maxWidth, int maxHeight );
    
    protected boolean handleKeyPress( final int code, final int gameAction ) {
        return false;
    }
    
    protected boolean handleDrag( final int x, final int y ) {
        return false;
    }
    
    protected boolean isInContentArea( final int x, final int y ) {
        // Coordinates are relative to the content origin, and the right and bottom edges are
        // excluded.
        return x >= 0 && y >= 0 && x < this.contentWidth && y < this.contentHeight;
    }
    
    public void addRepaintArea( final RepaintRegion region, final int x, final int y, final int width, final int height ) {
        region.addRegion( this.relativeX + x, this.y + y, width, height );
    }
}
