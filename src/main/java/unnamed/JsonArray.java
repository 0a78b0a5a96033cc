/*
 * Holds an ordered list of values, either empty or parsed from a tokener's bracketed,
 * comma-separated text. A missing entry between separators becomes a null element. join and
 * toString turn the values back into text through JsonObject.valueToString.
 */
package unnamed;

import java.util.Vector;

public class JsonArray
{
    private Vector values;
    
    public JsonArray() {
        this.values = new Vector();
    }
    
    public JsonArray(final JsonTokener reader) throws JsonException {
        this();
        // The first character returned must be '['; "[]" ends the parse with no elements.
        if (reader.nextClean() != '[') {
            throw reader.syntaxError("A JSONArray text must start with '['");
        }
        if (reader.nextClean() == ']') {
            return;
        }
        reader.back();
        boolean done = false;
        while (!done) {
            // A separator where a value should be adds a null element, so "[,1]" gives null and
            // then the value; back() leaves the comma for the separator check below.
            if (reader.nextClean() == ',') {
                reader.back();
                this.values.addElement(null);
            } else {
                reader.back();
                this.values.addElement(reader.nextValue());
            }
            switch (reader.nextClean()) {
                // ';' is accepted as a separator like ','; a separator just before ']' ends the
                // array without adding a trailing null.
                case ';':
                case ',': {
                    if (reader.nextClean() == ']') {
                        done = true;
                    } else {
                        reader.back();
                    }
                    break;
                }
                case ']': {
                    done = true;
                    break;
                }
                default: {
                    throw reader.syntaxError("Expected a ',' or ']'");
                }
            }
        }  
    }
    
    public Object getObject(int index) throws JsonException {
        final Object object = this.opt(index);
        // A null element and an out-of-range index both raise JsonException here, whereas opt
        // returns null for them.
        if (object == null) {
            throw new JsonException("JSONArray[" + index + "] not found.");
        }
        return object;
    }
    
    public String join(final String separator) throws JsonException {
        final int len = this.length();
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; ++i) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(JsonObject.valueToString(this.values.elementAt(i)));
        }
        return sb.toString();
    }
    
    public int length() {
        return this.values.size();
    }
    
    public Object opt(final int index) {
        return (index < 0 || index >= this.length()) ? null : this.values.elementAt(index);
    }
    
    public String toString() {
        String s = null;
        try {
            s = '[' + this.join(",") + ']';
        }
        catch (Exception ex) {}
        return s;
    }
}
