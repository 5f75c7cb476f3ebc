package unnamed;

import org.w3c.dom.Node;

/**
 * A CDATA section node.
 */
public abstract class CDataNode extends CharacterDataNode implements CDataSection {

    /**
     * Returns the node type of a CDATA section.
     */
    @Override
    public short getNodeType() {
        return Node.CDATA_SECTION_NODE;
    }

    @Override
    public String toString() {
        return super.toString() + " [CDATA: \"" + getStringValue() + "\"]";
    }
}
