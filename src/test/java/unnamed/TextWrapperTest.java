/*
 * Checks TextWrapper with the device's small plain system font. split cuts text at a divisor
 * character and keeps empty pieces. wrapText breaks text at spaces and newlines to fit the given
 * widths and cuts any word wider than a line. wrapTextLimited stops at a row count and ends its
 * last row with dots that fit.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextWrapperTest
{
    private static Font font;

    @BeforeClass
    public static void startDevice() {
        Emulator.start();
        font = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL );
    }

    @Test
    public void splitsOnTheDivisor() {
        // A trailing divisor gives a final empty piece, and empty input gives one empty piece.
        assertArrayEquals( new String[] { "a", "b", "" }, TextWrapper.split( "a,b,", ',' ) );
        assertArrayEquals( new String[] { "" }, TextWrapper.split( "", ',' ) );
    }

    @Test
    public void wrapsAtSpacesToTheWidth() {
        // Two pixels of slack let "one two" share a line, but not a third word.
        final int width = font.stringWidth( "one two" ) + 2;
        assertArrayEquals( new String[] { "one two", "three", "four" }, TextWrapper.wrapText( "one two three four", font, width, width ) );
        assertArrayEquals( new String[] { "one two three four" }, TextWrapper.wrapText( "one two three four", font, 500, 500 ) );
        // A word wider than the line is cut.
        final String[] cut = TextWrapper.wrapText( "abcdefghijkl", font, font.stringWidth( "abcdef" ), 500 );
        // The two pieces join back into the whole word, so no character is lost or added at the
        // cut.
        assertEquals( "abcdefghijkl", cut[0] + cut[1] );
        assertTrue( font.stringWidth( cut[0] ) <= font.stringWidth( "abcdef" ) );
        // A width that can't be wrapped into gives the text back whole.
        assertArrayEquals( new String[] { "one two" }, TextWrapper.wrapText( "one two", font, 0, 10 ) );
    }

    @Test
    public void breaksLinesAtNewlines() {
        // Both \n and \r\n end a line, and the \r is not kept in the text.
        assertArrayEquals( new String[] { "one", "two", "three" }, TextWrapper.wrapText( "one\ntwo\r\nthree", font, 500, 500 ) );
    }

    @Test
    public void limitedWrapCutsItsLastRowWithDots() {
        final int width = font.stringWidth( "one two" ) + 2;
        // Two rows at the width that holds "one two" leave most of the text out.
        final String[] rows = TextWrapper.wrapTextLimited( "one two three four five six", font, width, width, 2 );
        assertEquals( 2, rows.length );
        assertEquals( "one two", rows[0] );
        assertTrue( rows[1], rows[1].endsWith( "..." ) );
        assertTrue( font.stringWidth( rows[1] ) <= width );
        // A line narrower than the dots keeps only the dots that fit.
        final int narrow = font.stringWidth( ".." );
        // The width holds only two dots, so the single row is ".." with none of the text.
        assertArrayEquals( new String[] { ".." }, TextWrapper.wrapTextLimited( "one two", font, narrow, narrow, 1 ) );
        // Both lines would fit, but the third is dropped, so dots go on the second row even though
        // it is short.
        assertArrayEquals( new String[] { "one", "two..." }, TextWrapper.wrapTextLimited( "one\ntwo\nthree", font, 500, 500, 2 ) );
    }
}
