package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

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
        final String[] broken = { "{\"t\": \"Title\", \"u\": \"http://localhost/a\", \"i\": \"img\"}", "not json" };
        for ( int i = 0; i < broken.length; i++ ) {
            final NewsFeed defaults = NewsFeed.parse( broken[i] );
            assertEquals( NewsFeed.KEY_0, defaults.getTitle() );
            assertEquals( "", defaults.getUrl() );
        }
    }

    @Test
    public void createItemHoldsTheDownloadedImageAndTheText() {
        final ImageItem item = NewsFeed.parse( "{\"t\": \"T\", \"u\": \"u\", \"i\": \"http://localhost:8765/small.png\", \"m\": \"Text\"}" ).createItem();
        assertEquals( 80, item.image.getWidth() );
        assertEquals( "Text", item.label );
        assertSame( Styles.imageItemStyle, item.style );
    }

    @Test
    public void downloadImageGivesNullWithoutTheImage() {
        assertEquals( 320, NewsFeed.downloadImage( "http://localhost:8765/wide.png" ).getWidth() );
        assertNull( NewsFeed.downloadImage( "http://localhost:8765/missing.png" ) );
        assertNull( NewsFeed.downloadImage( "http://localhost:1/small.png" ) );
    }
}
