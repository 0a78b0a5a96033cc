/*
 * Base class for objects that paint content for an item or view and mark the area to repaint.
 * render does nothing unless a subclass overrides isActive to return true.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Painter
{
    public int state;
    
    public Painter() {
        this.state = 0;
    }
    
    public void render( final View view, final Item item, final long time, final RepaintRegion region ) {
        if (this.isActive()) {
            this.renderWithBounds(region, view, item, 0, 0, 0, 0);
        }
    }
    
    protected void renderWithBounds( final RepaintRegion region, final View view, final Item item, final int x, final int width, final int y, final int height ) {
    
        if (item != null) {
            // The extent passed is item.relativeX - x + width + 1 by item.y - y + height + 1;
            // render passes zeros, which gives relativeX + 1 by y + 1.
            item.addRepaintArea(region, x, y, item.relativeX - x + width + 1, item.y - y + height + 1);
        } else {
            // Without an item, the whole view is marked.
            region.addRegion(0, 0, view.getWidth(), view.getHeight());
        }
    }
    
    public boolean isActive() {
        return false;
    }
    
    public abstract void paintContent( int x, int y, int width, int height, Graphics g );
    
    public void onAttach() {
    }
    
    public void onDetach() {
    }
    
    public void onDispose() {
    }
}
