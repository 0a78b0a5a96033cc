package unnamed;

import javax.microedition.lcdui.Font;

/**
 * <p>Splits and wraps text so that it fits into a given width in pixels.</p>
 */
public final class TextWrapper
{
    /**
     * Splits a string using the divisor char.
     * @param s the <code>String</code> to be splitted.
     * @return A String array containing the splitted parts.
     */
    public static String[] split( final String s, final char divisor ) {
        // "a,b," splits to {"a", "b", ""}. Input with no divisor, including "", comes back as a
        // single element.
        final char[] chars = s.toCharArray();
        int lastPos = 0;
        ObjectList vector = null;
        for ( int i = 0; i < chars.length; ++i ) {
            if ( chars[i] == divisor ) {
                if ( vector == null ) {
                    vector = new ObjectList();
                }
                
                vector.add( new String( chars, lastPos, i - lastPos ) );
                lastPos = i + 1;
            }
        }
        
        if ( vector == null ) {
            return new String[]{s};
        }
        
        vector.add( new String( chars, lastPos, chars.length - lastPos ) );
        
        return (String[]) ( vector.toArray( new String[vector.size()] ) );
    } 
    
    /**
     * Wraps a text using the specified <code>Font</code>, filling all lines with the specified width, but the first
     * line, that can have a different width.
     *
     * @param text The text to be wrapped
     * @param f    the Font the text is drawn with
     * @param fw   the width for the first line
     * @param w    the width for the other lines
     * @return A string array containing the lines.
     */
    public static String[] wrapText( String text, final Font f, final int fw, final int w ) {
        return wrapTextLimited( text, f, fw, w, Integer.MAX_VALUE );
    }
    
    /**
     * Wraps a text using the specified <code>Font</code>, filling all lines with the specified width, but the first
     * line, that can have a different width.
     *
     * @param text The text to be wrapped
     * @param f    the Font the text is drawn with
     * @param fw   the width for the first line
     * @param w    the width for the other lines
     * @param maxRows the maximum number of lines the text must have
     * @return A string array containing the lines.
     */
    public static String[] wrapTextLimited( String text, final Font f, int fw, final int w, final int maxRows ) {
        // A non-positive width cannot be wrapped into, so the text comes back whole.
        if ( fw <= 0 || w <= 0 ) {
            return new String[]{ text };
        }
        
        final boolean multilined = text.indexOf( '\n' ) != -1;
        
        final int textWidth = f.stringWidth( text );
        
        if ( textWidth <= fw && !multilined ) {
            return new String[]{ text };
        }
        
        final ObjectList vector = new ObjectList();
        
        if ( multilined ) {
            final char[] chars = text.toCharArray();
            int lastPos = 0;
            char lastChar = ' ';
            int lineCount = 0;
            for ( int i = 0; i < chars.length; ++i ) {
                lastChar = chars[i];
                // A "\r\n" pair counts as one break. The index skips the '\n' below.
                final boolean isWinLine = lastChar == '\r' && i < chars.length - 1 && chars[i + 1] == '\n';
                if ( lastChar == '\n' || i == chars.length - 1 || isWinLine ) {
                    lineCount++;
                    String line;
                    if ( i == chars.length - 1 ) {
                        // On the last character the line includes that character, because no break
                        // character needs excluding.
                        line = new String( chars, lastPos, i + 1 - lastPos );
                    }
                    else {
                        line = new String( chars, lastPos, i - lastPos );
                    }
                    final int lineWidth = f.stringWidth( line );
                    if ( lineWidth <= fw ) {
                        vector.add( line );
                        if ( vector.size() == maxRows ) {
                            break;
                        }
                    }
                    else {
                        wrapLine( line, f, lineWidth, fw, w, vector, maxRows );
                    }
                    if ( isWinLine ) {
                        ++i;
                    }
                    lastPos = i + 1;
                    // Only the first line uses fw. Every later line uses w.
                    fw = w;
                }
            }
            if ( lineCount > 1 && ( lastChar == '\n' || lastChar == '\n' ) && vector.size() != maxRows ) {
                vector.add( "" );
            }
        }
        else {
            wrapLine( text, f, textWidth, fw, w, vector, maxRows );
        }
        // When the row limit is hit, the last row is cut to fit with "..." appended. fw holds w at
        // that point if any line break was passed.
        if ( vector.size() == maxRows ) {
            vector.set( maxRows - 1, truncateWithEllipsis( (String) vector.get( maxRows - 1 ), f, fw ) );
        }
        
        return (String[]) ( vector.toArray( new String[vector.size()] ) );
    }
    
    /**
     * Wraps a single line of text using the specified <code>Font</code>, filling all lines with the specified width, but the first
     * line, that can have a different width. Stores the lines in the provided vector.
     *
     * @param text  The text to be wrapped
     * @param f     the Font the text is drawn with
     * @param fw    the width for the first line
     * @param w     the width for the other lines
     * @param vect  the vector where all the lines will be placed on
     * @param maxLines the maximum number of lines of the text to wrap
     */
    public static void wrapLine( final String text, final Font f, final int textWidth, int fw, final int w, final ObjectList vect, final int maxLines )
    {
        // cwi is the index of the last space or tab on the current line, -1 if none. wi is the
        // accumulated width at that point.
        final int trueMax = maxLines - 1;
        final char[] chars = text.toCharArray();
        int index = 0;
        int cwi = -1;
        int wi = 0;
        int width = 0;
        char c;
        for (int i = 0; i < chars.length; ++i) {
            c = chars[i];
            width += f.charWidth(c);
            if (c == '\n') {
                vect.add(new String(chars, index, i - index));
                cwi = -1;
                index = i + 1;
                i = index;
                width = 0;
                fw = w;
            }
            else if (width >= fw && i > 0) {
                // At the last allowed line, the text up to i is taken as is and the rest dropped.
                if (vect.size() == trueMax) {
                    vect.add(new String(chars, index, i - index));
                    break;
                }
                if (c != ' ' && c != '\t') {
                    // With no earlier space to break at, the word is cut at i and continues on the
                    // next line.
                    if (cwi == -1) {
                        vect.add(new String(chars, index, i - index));
                        index = i;
                        width = f.charWidth(chars[i]);
                    }
                    else {
                        width -= wi;
                        vect.add(new String(chars, index, cwi - index));
                        index = cwi + 1;
                        cwi = -1;
                    }
                }
                else {
                    final String s = new String(chars, index, i - index);
                    if (cwi != -1 && f.stringWidth(s) > width) {
                        if (i > index + 1) {
                            i--;
                        }
                        vect.add(new String(chars, index, cwi - index));
                        index = cwi;
                        width -= wi;
                        cwi = i;
                        wi = width;
                    }
                    else {
                        vect.add(s);
                        index = ++i;
                        width = 0;
                        cwi = -1;
                    }
                }
                fw = w;
            }
            else if (c == ' ' || c == '\t') {
                cwi = i;
                wi = width;
            }
        }
        // The remaining tail becomes the last line unless the line limit is already filled.
        if (vect.size() != maxLines) {
            vect.add(new String(chars, index, chars.length - index));
        }
    }

    /**
     * Truncates a text with dots (...) so that it fits into the given width
     *
     * @param text                the text to be truncated
     * @param f                   the Font the text is drawn with
     * @param remainingLineWidth  the width of the bounds of the text
     * @return The truncated text
     */
    private static String truncateWithEllipsis( String text, final Font f, final int remainingLineWidth )
    {
        try
        {
	        final String dots = "...";
	        final int dotsLength = f.stringWidth( dots );
	        final int maxw = f.stringWidth( text ) + dotsLength;
	        String shortText;
	        int w;
	        int allw;
	        // When even "..." is wider than the line, dots are dropped from the end until they
	        // fit, down to an empty string.
	        if ( remainingLineWidth < dotsLength ) // the width of the line isn't enough, showing only dots
	        {
	            shortText = dots;
	            w = dotsLength; // the width of the text
	            while ( w > remainingLineWidth ) { // removing characters from the end of the string until it fit in the
	            	// line
	                shortText = shortText.substring( 0, shortText.length() - 1 );
	                w = f.stringWidth( shortText );
	            }
	        }
	        else {
	            shortText = text;
	            allw = maxw;
	            // removing characters from the end of the string until it fits in the line, adding dots as a suffix
	            while ( allw > remainingLineWidth ) {
	                shortText = shortText.substring( 0, shortText.length() - 1 );
	                allw = f.stringWidth( shortText ) + dotsLength;
	            }
	            shortText = new StringBuffer().append( shortText ).append( dots ).toString();
	        }
	        return shortText;
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
        	return "";
        }
    }
}
