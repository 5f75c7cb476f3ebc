package unnamed;

/**
 * A CDATA section node.
 */
public abstract class CDataNode extends CharacterDataNode implements CDataSection {

    /**
     * Returns the node type of a CDATA section.
     */
    @Override
    public short getNodeType() {
        // 4 is the DOM node type constant for CDATA sections.
        return 4;
    }

    @Override
    public String toString() {
        return super.toString() + " [CDATA: \"" + getStringValue() + "\"]";
    }
}
