package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Painter
{
    public int state;
    
    public Painter() {
        this.state = 0;
    }
    
    /**
     * Does nothing unless isActive returns true, and the base class always returns false.
     */
    public void render( final View view, final Item item, final long time, final RepaintRegion region ) {
        if (this.isActive()) {
            this.renderWithBounds(region, view, item, 0, 0, 0, 0);
        }
    }
    
    protected void renderWithBounds( final RepaintRegion displayContext, final View view, final Item item, final int x, final int width, final int y, final int height ) {
    
        if (item != null) {
            // Without an item the whole view is marked for repaint.
            item.addRepaintArea(displayContext, x, y, item.relativeX - x + width + 1, item.y - y + height + 1);
        } else {
            displayContext.addRegion(0, 0, view.getWidth(), view.getHeight());
        }
    }
    
    public boolean isActive() {
        return false;
    }
    
    public abstract void paintContent( int p0, int p1, int p2, int p3, Graphics p4 );
    
    public void onAttach() {
    }
    
    public void onDetach() {
    }
    
    public void onDispose() {
    }
}
