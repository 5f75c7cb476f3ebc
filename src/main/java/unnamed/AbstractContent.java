/*
 * Base class for types that supply a content node through getContent; the superclass receives
 * null.
 */
package unnamed;

public abstract class AbstractContent extends ContentBase {
    public abstract ContentNode getContent();

    public AbstractContent() {
        super(null);
    }
}
