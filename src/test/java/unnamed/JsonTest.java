/*
 * Checks the JSON classes by their visible results. JsonObject parses a string and hands back each
 * member as text through getString, JsonArray reads from a JsonTokener, and toString prints values
 * back. The tests cover escapes and lenient input such as single-quoted and bare keys, omitted
 * array elements and extra separators. They also check that each malformed input raises a
 * JsonException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JsonTest
{
    @Test
    public void readsNestedValuesAndPrintsThemBack() throws Exception {
        final JsonObject json = new JsonObject( "{\"s\": \"say \\\"hi\\\"\\n\\u00e9\", 'n': 12, \"b\": true, \"z\": null,"
                + " \"o\": {\"a\": [1, \"x\", {\"k\": false}]}, bare: word;}" );
        assertEquals( "say \"hi\"\n\u00e9", json.getString( "s" ) );
        assertEquals( "12", json.getString( "n" ) );
        assertEquals( "true", json.getString( "b" ) );
        // A JSON null reads back through getString as the empty string, yet toString still prints
        // it as null, as the reparsed object shows below.
        assertEquals( "", json.getString( "z" ) );
        assertEquals( "word", json.getString( "bare" ) );
        // Nested containers come back as their compact printed text with no spaces, so the nested
        // object is parsed again to reach its array.
        assertEquals( "[1,\"x\",{\"k\":false}]", new JsonObject( json.getString( "o" ) ).getString( "a" ) );
        // The printed object reads back to the same values.
        final JsonObject again = new JsonObject( json.toString() );
        assertEquals( json.getString( "s" ), again.getString( "s" ) );
        assertEquals( json.getString( "o" ), again.getString( "o" ) );
        assertTrue( again.toString().indexOf( "\"z\":null" ) >= 0 );
        assertEquals( "null", JsonObject.valueToString( null ) );
    }

    @Test
    public void arraysTakeOmittedElementsTrailingSeparatorsAndSemicolons() throws Exception {
        // The leading comma gives an omitted element that reads as null, the semicolon acts as a
        // separator, and the trailing comma before the bracket adds nothing, so four elements
        // result.
        final JsonArray array = new JsonArray( new JsonTokener( "[,1;\"two\", [],]" ) );
        assertEquals( 4, array.length() );
        assertNull( array.opt( 0 ) );
        // opt past the last index gives null instead of throwing.
        assertNull( array.opt( 4 ) );
        assertEquals( "[null,1,\"two\",[]]", array.toString() );
        assertEquals( 0, new JsonArray( new JsonTokener( " [ ] " ) ).length() );
        try {
            // Element 0 is null, so asking for it as an object must throw.
            array.getObject( 0 );
            fail();
        }
        catch ( JsonException expected ) {
        }
    }

    @Test
    public void syntaxErrorsAndMissingKeysThrow() {
        final String[] objects = { "", "[1]", "{\"a\" 1}", "{\"a\": 1 \"b\": 2}", "{\"a\": \"open", "{\"a\": }", "{\"a\": 1", "{\"a\": \"\\u12\"}" };
        for ( int i = 0; i < objects.length; i++ ) {
            try {
                new JsonObject( objects[i] );
                fail( objects[i] );
            }
            catch ( JsonException expected ) {
                // Every message must give the failing position through the text " at character ".
                assertTrue( expected.getMessage(), expected.getMessage().indexOf( " at character " ) > 0 );
            }
        }
        final String[] arrays = { "{}", "[1 2]", "[1," };
        for ( int i = 0; i < arrays.length; i++ ) {
            try {
                new JsonArray( new JsonTokener( arrays[i] ) );
                fail( arrays[i] );
            }
            catch ( JsonException expected ) {
            }
        }
        try {
            new JsonObject( "{\"a\": 1}" ).getString( "b" );
            fail();
        }
        catch ( JsonException expected ) {
        }
    }
}
