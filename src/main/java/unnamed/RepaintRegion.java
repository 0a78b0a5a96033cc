package unnamed;

/**
 * The rectangle that needs repainting. Each added region grows it to cover that region too.
 */
public class RepaintRegion
{
    public int x;
    public int y;
    public int width;
    public int height;
    
    public void addRegion( final int x, final int y, final int width, final int height ) {
        // An empty rectangle takes the region as it is.
        if (this.width <= 0 || this.height <= 0) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return;
        }
        final int right = Math.max(this.x + this.width, x + width);
        final int bottom = Math.max(this.y + this.height, y + height);
        this.x = Math.min(this.x, x);
        this.y = Math.min(this.y, y);
        this.width = right - this.x;
        this.height = bottom - this.y;
    }
}
