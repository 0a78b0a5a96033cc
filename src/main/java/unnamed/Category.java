/*
 * Groups NewsFeed entries under a name and a type string, and keeps them in insertion order in a
 * Vector.
 */
package unnamed;

import java.util.Vector;

public class Category
{
    private String name;
    private String type;
    private boolean visible = true;
    private Vector items;
    
    public Category(String name, String type)
    {
        this.name = name;
        this.type = type;
        this.visible = true;
        this.items = new Vector();
    }
    
    public Vector getItems()
    {
        // Returns the live Vector, so a caller that adds or removes elements changes this category
        // directly.
        return this.items;
    }
    
    public void addItem(NewsFeed item)
    {
        this.items.addElement(item);
    }
    
    public NewsFeed getItem(int index)
    {
        // Throws ArrayIndexOutOfBoundsException for an index outside 0 to size-1, and
        // ClassCastException if the element is not a NewsFeed.
        return (NewsFeed)this.items.elementAt(index);
    }
    
    public boolean isVisible()
    {
        return this.visible;
    }
    
    public String getName()
    {
        return this.name;
    }
    
    public String getType()
    {
        return this.type;
    }
}
