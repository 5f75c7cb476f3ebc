/*
 * XML node type that adds a getter for its string content.
 */
package unnamed;

public interface StringValueNode extends XmlNode {
    String getStringContent();
}
