package unnamed;

/**
 * A JsonNull is an object that is equal to null.
 */
final class JsonNull
{
    /**
     * Compares equal to null as well as to itself, and prints as an empty string.
     */
    public boolean equals(final Object obj) {
        return obj == null || obj == this;
    }
    
    public String toString() {
        return "";
    }
}
