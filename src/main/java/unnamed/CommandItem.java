package unnamed;

import javax.microedition.lcdui.Command;

/**
 * A command that a GameScreen puts on the GameApp while it is shown.
 */
public class CommandItem extends Command
{
    public CommandItem( final String label, final int commandType, final int priority ) {
        super( label, commandType, priority );
    }
}
