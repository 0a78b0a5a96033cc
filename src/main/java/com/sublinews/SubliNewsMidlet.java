package com.sublinews;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.BlankCanvas;
import unnamed.Category;
import unnamed.CommandItem;
import unnamed.DisplayAdapter;
import unnamed.GameApp;
import unnamed.JsonException;
import unnamed.JsonObject;
import unnamed.NewsFeed;
import unnamed.NewsScreen;
import unnamed.ScreenManager;

/**
 * The news reader's MIDlet: shows a blank canvas, loads the news feed named by the app property
 * feedurl, then shows its entries on a NewsScreen.
 */
public class SubliNewsMidlet extends MIDlet implements CommandListener, Runnable
{
    /**
     * The running MIDlet, read for its app properties.
     */
    public static SubliNewsMidlet instance;

    private DisplayAdapter display;

    protected void startApp()
    {
        // startApp runs again after a pause; only the first call starts the reader.
        if ( this.display != null )
        {
            return;
        }
        instance = this;
        this.display = ScreenManager.create( this );
        this.display.showDisplayable( new BlankCanvas() );
        new Thread( this ).start();
    }

    /**
     * Loads the news and shows them. A feed that can't be read or parsed leaves the category empty.
     */
    public void run()
    {
        Category category = new Category( "News", "news" );
        try
        {
            HttpConnection connection = (HttpConnection) Connector.open( this.getAppProperty( "feedurl" ) );
            InputStream in = connection.openInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for ( int b = in.read(); b != -1; b = in.read() )
            {
                body.write( b );
            }
            in.close();
            connection.close();
            JsonObject feed = new JsonObject( new String( body.toByteArray(), "UTF-8" ) );
            String[] keys = { NewsFeed.KEY_0, NewsFeed.KEY_1, NewsFeed.KEY_2, NewsFeed.KEY_3, NewsFeed.KEY_4, NewsFeed.KEY_5 };
            for ( int i = 0; i < keys.length; i++ )
            {
                try
                {
                    category.addItem( NewsFeed.parse( feed.getString( keys[i] ) ) );
                }
                catch ( JsonException missing )
                {
                    // The feed has no entry under this key.
                }
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
        GameApp app = new GameApp();
        app.setCommandListener( this );
        NewsScreen screen = new NewsScreen( category );
        screen.addCommand( new CommandItem( "Exit", Command.EXIT, 1 ) );
        app.setScreen( screen );
        this.display.showScreen( app );
    }

    public void commandAction( final Command c, final Displayable d )
    {
        if ( c.getCommandType() == Command.EXIT )
        {
            this.notifyDestroyed();
        }
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp( final boolean unconditional )
    {
    }
}
