package unnamed;

/**
 * An RGB colour kept in a PropertyBag.
 */
public class ColorValue
{
    private int color;
    
    public ColorValue( final int color ) {
        this.color = color;
    }
    
    public int getColor() {
        return this.color;
    }
    
    public Integer getInteger() {
        return new Integer( this.color );
    }
}
