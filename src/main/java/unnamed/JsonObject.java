/*
 * Parses one JSON object from a JsonTokener into a Hashtable and writes it back out as text.
 * Nested objects and arrays are read by nextValue from the same tokener, so each constructor
 * leaves it just past its closing brace for the caller to go on reading. getString turns any
 * stored value into text with toString.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An unordered set of name/value pairs read from a JSON text.
 */
public class JsonObject
{
    /**
     * Stands for JSON null, since a Hashtable can't hold a null value.
     */
    public static final Object NULL = new JsonNull();
    
    private Hashtable map;
    
    public JsonObject(final String source) throws JsonException {
        this(new JsonTokener(source));
    }
    
    public JsonObject(final JsonTokener reader) throws JsonException {
        this.map = new Hashtable();
        if (reader.nextClean() != '{') {
            throw reader.syntaxError("A JSONObject text must begin with '{'");
        }
        // "{}" yields an empty object. As in JsonArray, ';' separates like ',' and a separator
        // followed directly by '}' ends the object.
        if (reader.nextClean() == '}') {
            return;
        }
        // Un-reads the first character of the key so that nextValue sees it.
        reader.back();
        while (true) {
            // Any value can be a key through toString: in {1:2} the key is the string 1.
            final String key = reader.nextValue().toString();
            if (reader.nextClean() != ':') {
                throw reader.syntaxError("Expected a ':' after a key");
            }
            // A repeated key keeps only its last value.
            this.map.put(key, reader.nextValue());
            switch (reader.nextClean()) {
                case ';':
                case ',': {
                    if (reader.nextClean() == '}') {
                        return;
                    }
                    reader.back();
                    break;
                }
                case '}': {
                    return;
                }
                default: {
                    throw reader.syntaxError("Expected a ',' or '}'");
                }
            }
        }
    }
    
    /**
     * Numbers and booleans come back as their text, e.g. 5 as "5"; only an absent key throws.
     */
    public String getString(final String key) throws JsonException {
        final Object object = this.map.get(key);
        if (object == null) {
            throw new JsonException("JSONObject[" + quote(key) + "] not found.");
        }
        return object.toString();
    }
    
    private static String quote(final String string) {
        final StringBuffer sb = new StringBuffer("\"");
        for (int i = 0; i < string.length(); ++i) {
            final char c = string.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < ' ') {
                // Control characters become a backslash-u escape with four hex digits: 0x1f gives
                // 0001f, whose last four digits are 001f.
                final String hex = "000" + Integer.toHexString(c);
                sb.append("\\u").append(hex.substring(hex.length() - 4));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
    
    /**
     * Prints null and NULL as null, strings quoted, and every other value by its toString.
     */
    public static String valueToString(final Object value) {
        if (NULL.equals(value)) {
            return "null";
        }
        if (value instanceof String) {
            return quote((String) value);
        }
        return value.toString();
    }
    
    public String toString() {
        final StringBuffer sb = new StringBuffer("{");
        // Pairs come out in the Hashtable's enumeration order, not in the order of the source.
        final Enumeration keys = this.map.keys();
        while (keys.hasMoreElements()) {
            // More than the opening brace in the buffer means a pair is already written, so commas
            // fall only between pairs.
            if (sb.length() > 1) {
                sb.append(',');
            }
            final Object key = keys.nextElement();
            sb.append(quote(key.toString())).append(':').append(valueToString(this.map.get(key)));
        }
        return sb.append('}').toString();
    }
}
