/*
 * Base for binary elements that carry a type code and a length; subclasses read their own form
 * from a BinaryParser in parse.
 */
package unnamed;

import java.io.EOFException;
import java.io.UnsupportedEncodingException;

public abstract class BinaryElement
{
    public int type;
    public int length;
    public String simpleName;
    public BinaryElement(int type, int length)
    {
        super();
        this.type = type;
        this.length = length;
        this.simpleName = null;
    }
    public String getSimpleName()
    {
        // The name is computed once and cached: for a class named unnamed.Foo the text after the
        // last dot gives Foo, and a name with no dot is kept whole.
        if(simpleName == null)
        {
            final Class<?> elementClass = getClass();
            simpleName = elementClass.getName();
            int lastDot = simpleName.lastIndexOf(".");
            if (lastDot >= 0)
            {
                simpleName = simpleName.substring(lastDot + 1);
            }
        }
        return simpleName;
    }

    public int getType()
    {
        return this.type;
    }
    public abstract BinaryElement parse(int type, BinaryParser parser, int length)
        throws EOFException, UnsupportedEncodingException;
}
