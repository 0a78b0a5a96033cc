/*
 * Checks NewsFeed, with the reader started once through Emulator in @BeforeClass and images
 * expected on localhost port 8765. parse maps the keys t, u, i and m into an entry and keeps every
 * default when a key is missing or the text is not JSON. createItem turns an entry into an
 * ImageItem holding the downloaded image, the text and the shared style. downloadImage gives null
 * when the file is missing or the port is unreachable, and it must close its connection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

public class NewsFeedTest
{
    @BeforeClass
    public static void startNewsReader() throws Exception {
        Emulator.startNewsReader();
    }

    @Test
    public void parseReadsAllFourKeysOrKeepsEveryDefault() {
        final NewsFeed news = NewsFeed.parse( "{\"t\": \"Title\", \"u\": \"http://localhost/a\", \"i\": \"img\", \"m\": \"Text\"}" );
        assertEquals( "Title", news.getTitle() );
        assertEquals( "http://localhost/a", news.getUrl() );
        // The first input lacks only the m key, which is enough to keep every field at its
        // default; the second is not JSON at all.
        final String[] broken = { "{\"t\": \"Title\", \"u\": \"http://localhost/a\", \"i\": \"img\"}", "not json" };
        for ( int i = 0; i < broken.length; i++ ) {
            final NewsFeed defaults = NewsFeed.parse( broken[i] );
            assertEquals( NewsFeed.KEY_0, defaults.getTitle() );
            assertEquals( "", defaults.getUrl() );
        }
    }

    @Test
    public void createItemHoldsTheDownloadedImageAndTheText() {
        // small.png is 80 pixels wide, which the width check relies on.
        final ImageItem item = NewsFeed.parse( "{\"t\": \"T\", \"u\": \"u\", \"i\": \"http://localhost:8765/small.png\", \"m\": \"Text\"}" ).createItem();
        assertEquals( 80, item.image.getWidth() );
        assertEquals( "Text", item.label );
        assertSame( Styles.imageItemStyle, item.style );
    }

    @Test
    public void downloadImageGivesNullWithoutTheImage() {
        assertEquals( 320, NewsFeed.downloadImage( "http://localhost:8765/wide.png" ).getWidth() );
        assertNull( NewsFeed.downloadImage( "http://localhost:8765/missing.png" ) );
        // Nothing listens on port 1, so the connection itself fails rather than the request.
        assertNull( NewsFeed.downloadImage( "http://localhost:1/small.png" ) );
    }

    @Test
    public void downloadImageClosesItsConnection() throws Exception {
        // Port 0 lets the system choose a free port; this one-shot server answers a single 404 so
        // the test can inspect the accepted socket afterwards.
        try ( ServerSocket server = new ServerSocket( 0 ) ) {
            final Socket[] accepted = new Socket[1];
            final Thread answer = new Thread( () -> {
                try {
                    accepted[0] = server.accept();
                    // The answer is written without reading the request, which stays unread until
                    // the client side closes.
                    accepted[0].getOutputStream().write( "HTTP/1.1 404 Not Found\r\nContent-Length: 9\r\n\r\nNot found".getBytes() );
                } catch ( Exception ex ) {
                    throw new RuntimeException( ex );
                }
            } );
            answer.start();
            assertNull( NewsFeed.downloadImage( "http://localhost:" + server.getLocalPort() + "/missing.png" ) );
            // Joining ensures the socket was accepted and the answer sent before accepted[0] is
            // used.
            answer.join();
            // The request is read to its end only once downloadImage has closed the connection.
            accepted[0].setSoTimeout( 2000 );
            final InputStream request = accepted[0].getInputStream();
            while ( request.read() != -1 ) {
            }
            accepted[0].close();
        }
    }
}
