package unnamed;

/**
 * Thrown when a JSON text can't be read or a value is missing.
 */
public class JsonException extends Exception
{
    public JsonException(final String message) {
        super(message);
    }
}
