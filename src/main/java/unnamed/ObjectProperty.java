/*
 * Pairs a PropertyFormat with a float ratio on a PropertyBase built with 0. Equality and hash code
 * use only the format, so two instances with equal formats but different ratios count as equal and
 * collide in hashed collections.
 */
package unnamed;

public class ObjectProperty extends PropertyBase
{
    public PropertyFormat format;
    public float ratio;
    
    public ObjectProperty(final PropertyFormat format, final float ratio) {
        super(0);
        this.format = format;
        this.ratio = ratio;
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof ObjectProperty)) {
            return false;
        }
        return this.format.equals(((ObjectProperty)obj).format);
    }
    
    @Override
    public int hashCode() {
        return this.format.hashCode();
    }
    
    public PropertyFormat getFormat() {
        return this.format;
    }
    
    public float getRatio() {
        return this.ratio;
    }
}
