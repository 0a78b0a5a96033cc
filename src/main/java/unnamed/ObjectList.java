package unnamed;

import java.util.Vector;

/**
 * A growable list of objects, used by TextWrapper to collect lines.
 */
public class ObjectList extends Vector
{
}
