package unnamed;

/**
 * Layout data kept by a PropertyBag.
 */
public class LayoutInfo
{
}
