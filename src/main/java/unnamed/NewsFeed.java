/*
 * Holds one news entry, with its title, link, image link and text, filled from a JSON object by
 * parse. createItem turns an entry into an ImageItem, using the entry text as the item's label and
 * fetching the image over HTTP at that moment through downloadImage. downloadImage returns null
 * for a failed request, a non-200 response or running out of memory, so the item may be built
 * without an image.
 */
package unnamed;

import com.sublinews.SubliNewsMidlet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;

public class NewsFeed {
    /**
     * Keys looked up in the JSON object by parse.
     */
    public static String TITLE_KEY = "t";
    public static String IMAGE_KEY = "i";
    public static String TEXT_KEY = "m";
    public static String URL_KEY = "u";

    public static String KEY_0 = "0";
    public static String KEY_1 = "1";
    public static String KEY_2 = "2";
    public static String KEY_3 = "3";
    public static String KEY_4 = "4";
    public static String KEY_5 = "5";

    private String url;
    private String imageUrl;
    private String title;
    private String text;

    public NewsFeed() {
        this.setImageUrl("");
        this.setUrl("");
        this.setText("");
        // The title starts as KEY_0 and the other fields as empty strings; parse keeps these when
        // the JSON cannot be read.
        this.setTitle(KEY_0);
    }

    public ImageItem createItem() {
        // The download runs synchronously, and the item gets a null image when it fails.
        Image image = downloadImage(imageUrl);
        // Title no show
        return new ImageItem(text, image, 2560, "", 1, Styles.imageItemStyle);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static Image downloadImage(final String url) {
        System.out.println("Image downloading atenpt");
        Image image = null;
        final String userAgent = SubliNewsMidlet.instance.getAppProperty("useragent");
        HttpConnection hc1 = null;
        OutputStream os = null;
        InputStream is = null;
        try {
            hc1 = (HttpConnection) Connector.open(url);
            // The header is set before the body is written and the response code is read, because
            // those steps move the connection past the setup state in which request properties may
            // be set.
            hc1.setRequestProperty("User-Agent", userAgent);
            os = hc1.openOutputStream();
            os.write("&s=0".getBytes());
            final int res = hc1.getResponseCode();
            if (res == 200) {
                System.out.println("XDDDDDDDDDDDDDDD " + res + " / " + 200);
                is = hc1.openInputStream();
                image = Image.createImage(is);
            } else {
                System.out.println("ADDDDDDDDDDDddd " + res + " / " + 200);
                // A non-200 code is turned into an exception, so the catch below returns null as
                // for any other failure.
                throw new Exception("HTTP response code: " + res);
            }
        } catch (Exception ex) {
            return null;
        } catch (OutOfMemoryError oome) {
            return null;
        } finally {
            // Closes the streams and connection in reverse order of opening; exceptions from
            // closing are ignored.
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
                if (hc1 != null) {
                    hc1.close();
                }
            } catch (IOException ex) {
            }
        }
        return image;
    }

    public static NewsFeed parse(final String input) {
        System.out.println("Add String = " + input);
        NewsFeed news = new NewsFeed();

        try {
            JsonObject json = new JsonObject(input);
            String title;
            String url;
            String img;
            String text;

            title = json.getString(NewsFeed.TITLE_KEY);

            url = json.getString(NewsFeed.URL_KEY);

            img = json.getString(NewsFeed.IMAGE_KEY);

            text = json.getString(NewsFeed.TEXT_KEY);

            // The setters run only after all four lookups return, so if parsing or any lookup
            // throws JsonException the entry keeps all the defaults from the constructor.
            news.setTitle(title);
            news.setUrl(url);
            news.setImageUrl(img);
            news.setText(text);
        } catch (JsonException ex) {
            ex.printStackTrace();
        }
        return news;
    }
}
