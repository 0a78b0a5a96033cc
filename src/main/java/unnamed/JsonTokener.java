/*
 * Walks a JSON text with one cursor: next reads a character, back steps one place back, nextClean
 * skips white space, and nextValue reads a whole value. Braces and brackets are handed to
 * JsonObject and JsonArray, which keep reading from this same tokener. Errors carry the cursor
 * position.
 */
package unnamed;

/**
 * Reads the values of a JSON text one at a time.
 */
public class JsonTokener
{
    private String source;
    /**
     * Past the end of the source next returns 0 and still moves on, so that back always undoes it.
     */
    private int index;
    
    public JsonTokener(final String source) {
        this.source = source;
        this.index = 0;
    }
    
    public void back() {
        // Stops at 0, so backing up at the start does nothing.
        if (this.index > 0) {
            --this.index;
        }
    }
    
    private char next() {
        final char c = this.index < this.source.length() ? this.source.charAt(this.index) : 0;
        ++this.index;
        return c;
    }
    
    /**
     * Returns the next character that is not white space, or 0 at the end.
     */
    public char nextClean() {
        char c = this.next();
        // Every character at or below space counts as white space; a NUL character in the text
        // stops the loop just as the end does.
        while (c != 0 && c <= ' ') {
            c = this.next();
        }
        return c;
    }
    
    /**
     * Ends only at the given quote, so the other quote character is kept as text.
     */
    private String nextString(final char quote) throws JsonException {
        final StringBuffer sb = new StringBuffer();
        while (true) {
            char c = this.next();
            if (c == 0) {
                throw this.syntaxError("Unterminated string");
            }
            if (c == quote) {
                return sb.toString();
            }
            if (c == '\\') {
                c = this.next();
                switch (c) {
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'n': sb.append('\n'); break;
                    case 'r': sb.append('\r'); break;
                    case 't': sb.append('\t'); break;
                    case 'u': {
                        // Four hex digits must remain: for 00e9 the text gets char 233, and the
                        // cursor then skips the digits.
                        if (this.index + 4 > this.source.length()) {
                            throw this.syntaxError("Unterminated escape");
                        }
                        try {
                            sb.append((char) Integer.parseInt(this.source.substring(this.index, this.index + 4), 16));
                        }
                        catch (NumberFormatException ex) {
                            throw this.syntaxError("Illegal escape");
                        }
                        this.index += 4;
                        break;
                    }
                    // Any other escaped character stands for itself, as with a quote or a slash.
                    default: sb.append(c);
                }
            } else {
                sb.append(c);
            }
        }
    }
    
    /**
     * Reads a quoted string, an object, an array, or a bare word: true, false, null, a number, or
     * else the word itself as a string.
     */
    public Object nextValue() throws JsonException {
        char c = this.nextClean();
        switch (c) {
            case '"':
            case '\'':
                return this.nextString(c);
            case '{':
                // Un-reads the brace so that the constructor finds it.
                this.back();
                return new JsonObject(this);
            case '[':
                this.back();
                return new JsonArray(this);
        }
        final StringBuffer sb = new StringBuffer();
        // A bare word stops at white space, at the end, or at a delimiter.
        while (c > ' ' && ",:;]}[{\"'".indexOf(c) < 0) {
            sb.append(c);
            c = this.next();
        }
        // Leaves the delimiter for the caller's next read; at the end this undoes the step past
        // it.
        this.back();
        final String s = sb.toString();
        if (s.length() == 0) {
            throw this.syntaxError("Missing value");
        }
        if (s.equals("true")) {
            return Boolean.TRUE;
        }
        if (s.equals("false")) {
            return Boolean.FALSE;
        }
        if (s.equals("null")) {
            return JsonObject.NULL;
        }
        try {
            // Whole numbers become a Long, e.g. 12, and others a Double, e.g. 1.5; anything else,
            // such as abc, stays a String.
            return new Long(Long.parseLong(s));
        }
        catch (NumberFormatException ex) {}
        try {
            return new Double(Double.parseDouble(s));
        }
        catch (NumberFormatException ex) {}
        return s;
    }
    
    public JsonException syntaxError(final String message) {
        // The position is just past the last character read.
        return new JsonException(message + " at character " + this.index);
    }
}
