package unnamed;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.app.Headless;

/**
 * Starts MicroEmulator's device without a window, as org.microemu.app.Headless does, once per test
 * class (each test class runs in a JVM of its own).
 */
final class Emulator
{
    private static final String[] HEADLESS = { "--rms", "memory", "--appclassloader", "system" };

    /**
     * Starts the device with MicroEmulator's launcher as the current MIDlet.
     */
    static void start() {
        Headless.main( HEADLESS );
    }

    /**
     * Starts the news server's stand-in on port 8765 with stubs/news, then the news reader's MIDlet
     * with the properties of its JAD, and waits until it shows its GameApp.
     */
    static GameApp startNewsReader() throws Exception {
        Class.forName( "NewsServer" ).getMethod( "main", String[].class ).invoke( null, (Object) new String[] { "8765", "stubs/news" } );
        String[] args = { HEADLESS[0], HEADLESS[1], HEADLESS[2], HEADLESS[3], "com.sublinews.SubliNewsMidlet", "--propertiesjad", "newsreader.jad" };
        Headless.main( args );
        for ( int i = 0; i < 200 && ( GameApp.getInstance() == null || !GameApp.getInstance().isShown() ); i++ ) {
            Thread.sleep( 50 );
        }
        return GameApp.getInstance();
    }

    /**
     * Waits up to ten seconds for the display to show the displayable, which it does on its own
     * thread, and returns what it shows.
     */
    static Displayable awaitCurrent( final Display display, final Displayable displayable ) throws InterruptedException {
        for ( int i = 0; i < 200 && display.getCurrent() != displayable; i++ ) {
            Thread.sleep( 50 );
        }
        return display.getCurrent();
    }

    /**
     * The commands on a displayable, which MIDP keeps to itself.
     */
    static Vector commandsOf( final Displayable displayable ) throws Exception {
        return (Vector) call( displayable, "getCommands" );
    }

    /**
     * Fires a command on a displayable as the device does: to the displayable's listener.
     */
    static void fire( final Command command, final Displayable displayable ) throws Exception {
        ( (CommandListener) call( displayable, "getCommandListener" ) ).commandAction( command, displayable );
    }

    private static Object call( final Displayable displayable, final String name ) throws Exception {
        final Method method = Displayable.class.getDeclaredMethod( name );
        method.setAccessible( true );
        return method.invoke( displayable );
    }
}
