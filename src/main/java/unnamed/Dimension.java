package unnamed;

/**
 * A length kept in a PropertyBag: absolute, or a percentage of the total it is measured against.
 */
public class Dimension
{
    private int value;
    private boolean isPercent;
    
    public Dimension( final int value, final boolean isPercent ) {
        this.value = value;
        this.isPercent = isPercent;
    }
    
    public int getValue( final int total ) {
        if ( this.isPercent ) {
            return total * this.value / 100;
        }
        return this.value;
    }
}
