package unnamed;

import java.util.Vector;

/**
 * The commands of a GameScreen. A command may be held more than once; remove takes out the first.
 */
public class CommandSet extends Vector
{
}
