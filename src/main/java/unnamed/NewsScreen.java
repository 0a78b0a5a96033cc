package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Shows the entries of a category one at a time: the image at the top, the text wrapped below.
 */
public class NewsScreen extends GameScreen {

    private Category category;
    ImageItem[] items;
    int index;

    /**
     * Downloads every entry's image, then shows the first entry. Needs the GameApp to exist.
     */
    public NewsScreen(Category category) {
        this.category = category;
        this.items = new ImageItem[category.getItems().size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = category.getItem(i).createItem();
        }
        if (items.length == 0) {
            setTitle(category.getName());
        } else {
            showEntry(0);
        }
    }

    private void showEntry(int index) {
        this.index = index;
        setTitle(category.getItem(index).getTitle());
        GameApp gameApp = GameApp.getInstance();
        items[index].measure(0, gameApp.getWidth(), gameApp.getHeight());
    }

    protected void paint(Graphics g) {
        GameApp gameApp = GameApp.getInstance();
        int width = gameApp.getWidth();
        Styles.imageItemStyle.painter.paintContent(0, 0, width, gameApp.getHeight(), g);
        if (items.length == 0) {
            return;
        }
        ImageItem item = items[index];
        item.paint(0, 0, 0, width, g);
        Font font = item.style.getFont();
        if (font == null) {
            font = Font.getDefaultFont();
        }
        g.setFont(font);
        g.setColor(item.style.getColor());
        String[] lines = TextWrapper.wrapText(item.label, font, width, width);
        int y = item.contentHeight;
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 0, y, Graphics.TOP | Graphics.LEFT);
            y += font.getHeight();
        }
    }

    /**
     * The item takes the key first; if it doesn't, DOWN and UP move to the next and previous entry.
     */
    protected void onKeyPressed(int keyCode) {
        if (items.length == 0) {
            return;
        }
        int gameAction = getGameAction(keyCode);
        boolean handled = items[index].handleKeyPress(keyCode, gameAction);
        if (!handled && gameAction == Canvas.DOWN && index < items.length - 1) {
            showEntry(index + 1);
            handled = true;
        } else if (!handled && gameAction == Canvas.UP && index > 0) {
            showEntry(index - 1);
            handled = true;
        }
        if (handled) {
            repaint();
        }
    }

    protected void onPointerDragged(int x, int y) {
        if (items.length > 0 && items[index].handleDrag(x, y)) {
            repaint();
        }
    }
}
