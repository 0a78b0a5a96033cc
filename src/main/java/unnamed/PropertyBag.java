/*
 * Stores style values as parallel arrays of short keys and objects, searched linearly, along with
 * a label, a painter, layout info and a size. Typed getters cast the value found. Derived getters
 * build a font, a colour, margins and borders from fixed keys, and getFont caches its result.
 * Margin and border getters try a per-side key, then a shared key, then a default.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public class PropertyBag
{
    public static final Boolean TRUE_BOXED = Boolean.TRUE;
    public static final Boolean FALSE_BOXED = Boolean.FALSE;
    public transient String label;
    public Painter painter;
    public LayoutInfo layoutInfo;
    private Font font;
    public int size;
    private short[] keys;
    /**
     * values[i] belongs to keys[i], so values must be at least as long as keys; when a key
     * repeats, the first match wins.
     */
    private Object[] values;

    public PropertyBag() {
        // Defaults to no label, painter, layout info or properties, and a size of 20.
        this(null, 20, null, null, null, null);
    }

    public PropertyBag( String label, int scale, Painter painter, LayoutInfo layoutInfo, short[] keys, Object[] values ) {
        this.label = label;
        this.size = scale;
        this.painter = painter;
        this.layoutInfo = layoutInfo;
        this.keys = keys;
        this.values = values;
    }

    public String getString( int key ) {
        // A bag built without keys has no properties, so every lookup returns null.
        if ( this.keys == null ) {
            return null;
        }
        for ( int idx = 0; idx < this.keys.length; ++idx ) {
            if ( this.keys [idx] == key ) {
                Object o = this.values [idx];

                return (( o != null ) ? o.toString() : null);
            }
        }
        return null;
    }

    public Object getValue( int key ) {
        if ( this.keys == null ) {
            return null;
        }
        for ( int idx = 0; idx < this.keys.length; ++idx ) {
            if ( this.keys[idx] == key ) {
                return this.values [idx];
            }
        }
        return null;
    }

    public Integer getInt( int key ) {
        if ( this.keys == null ) {
            return null;
        }
        for ( int idx = 0; idx < this.keys.length; ++idx ) {
            if ( this.keys [idx] == key ) {
                Object o = this.values [idx];

                // A colour value is converted to its integer form; any other value that is not an
                // Integer raises ClassCastException.
                if ( o instanceof ColorValue ) {
                    return ((ColorValue) o).getInteger();
                }
                return ( (Integer) o );
            }
        }
        return null;
    }

    public ColorValue getColorValue( int key ) {
        if ( this.keys == null ) {
            return null;
        }
        for ( int idx = 0; idx < this.keys.length; ++idx ) {
            if ( this.keys [idx] == key ) {
                return ( (ColorValue) this.values [idx] );
            }
        }
        return null;
    }

    public Boolean getBoolean( int key ) {
        if ( this.keys == null ) {
            return null;
        }
        for ( int idx = 0; idx < this.keys.length; ++idx ) {
            if ( this.keys [idx] == key ) {
                return ( (Boolean) this.values [idx] );
            }
        }
        return null;
    }

    public void repaint() {
        if ( this.painter != null ) {
            // Notifies the painter through its attach hook; without a painter, nothing happens.
            this.painter.onAttach();
        }
    }

    public int getColor() {
        ColorValue color = getColorValue( -17 );
        // A missing colour gives 0.
        if ( color != null ) {
            return color.getColor();
        }
        return 0;
    }

    public Font getFont() {
        // The font is cached once built; if none of the three keys is present, the result stays
        // null and the lookup repeats on the next call.
        if ( this.font == null ) {
            int style = 0;
            boolean hasFont = false;
            Integer n = getInt( -14 );
            if ( n != null ) {
                style = n;
                hasFont = true;
            }
            int size = 0;
            n = getInt( -15 );
            if ( n != null ) {
                size = n;
                hasFont = true;
            }
            // Any key left out keeps 0, which in MIDP is FACE_SYSTEM, STYLE_PLAIN and SIZE_MEDIUM;
            // e.g. with only a style key set, the font is system face, medium size, in that style.
            int face = 0;
            n = getInt( -16 );
            if ( n != null ) {
                face = n;
                hasFont = true;
            }
            if ( hasFont ) {
                this.font = Font.getFont( face, style, size );
            }
        }
        return this.font;
    }

    private int lookupMetric( Dimension source, final int total )
    {
        // A per-side margin falls back to the shared key 32711, and to 0 when neither key is set.
        if ( source == null )
        {
            source = (Dimension) getValue( 32711 );
        }
        if ( source != null )
        {
            return source.getValue( total );
        }
        return 0;
    }

    public int getMarginLeft( final int total )
    {
        final Dimension source = (Dimension) getValue( -2 );
        return this.lookupMetric( source, total );
    }

    public int getMarginTop( final int total )
    {
        final Dimension source = (Dimension) getValue( -3 );
        return this.lookupMetric( source, total );
    }

    public int getMarginRight( final int total )
    {
        final Dimension source = (Dimension) getValue( -4 );
        return this.lookupMetric( source, total );
    }

    public int getMarginBottom( final int total )
    {
        final Dimension source = (Dimension) getValue( -5 );
        return this.lookupMetric( source, total );
    }

    private int lookupScale( Dimension source, final int total )
    {
        // A per-side border falls back to the shared key -6, and to 1 when neither key is set.
        if ( source == null )
        {
            source = (Dimension) getValue( -6 );
        }
        if ( source != null )
        {
            return source.getValue( total );
        }
        return 1;
    }

    public int getBorderLeft( final int total )
    {
        final Dimension source = (Dimension) getValue( -7 );
        return this.lookupScale( source, total );
    }

    public int getBorderTop( final int total )
    {
        final Dimension source = (Dimension) getValue( -8 );
        return this.lookupScale( source, total );
    }

    public int getBorderRight( final int total )
    {
        final Dimension source = (Dimension) getValue( -9 );
        return this.lookupScale( source, total );
    }

    public int getBorderBottom( final int total )
    {
        final Dimension source = (Dimension) getValue( -10 );
        return this.lookupScale( source, total );
    }

    public int getScaleX( final int total )
    {
        // Both scale getters pass no per-side value, so they read only key -6 and return the same
        // result for the same total.
        return this.lookupScale( null, total );
    }

    public int getScaleY( final int total )
    {
        return this.lookupScale( null, total );
    }
}
