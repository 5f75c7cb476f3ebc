/*
 * Element node that stores attributes and content compactly. Each field holds null, a single
 * object, or a List once a second item arrives. Lookups and counts branch on these three shapes.
 * attributeList and contentNodes convert a field to a List in place so callers can change it, and
 * additions and removals report through childAdded and childRemoved. The parent field holds an
 * element or a document, and the accessors tell them apart by type.
 */
package unnamed;

import com.viewer.office.fc.dom4j.DocumentFactory;

import java.util.List;

public class XmlElement extends AbstractElementNode {

    /**
     * Fallback returned by getDocumentFactory when the qualified name supplies no factory.
     */
    public static final transient DocumentFactory documentFactory = DocumentFactory.r();

    public QualifiedName qName;

    /** A single attribute, a list of attributes, or null */
    public Object attributes;

    /** All nodes in the content of this element: a single node, a list, or null */
    public Object content;

    /** The parent element or document */
    public BranchNode parent;

    /**
     * Attributes, content and parent start null, so a new element is empty and detached.
     */
    public XmlElement(QualifiedName qName) {
        this.qName = qName;
    }

    /**
     * Scans in stored order, comparing name with each attribute's getName. Returns the first
     * match, or null when there are no attributes or none match. name must be non-null because
     * equals is called on it.
     */
    @Override
    public AttributeNode attribute(String name) {
        Object o = attributes;
        if (o instanceof List) {
            List list = (List) o;
            for (int i = 0, size = list.size(); i < size; i++) {
                AttributeNode attribute = (AttributeNode) list.get(i);
                String qualifiedName = attribute.getName();

                if (name.equals(qualifiedName))
                    return attribute;
            }
        } else if (o != null) {
            AttributeNode attribute = (AttributeNode) o;
            String qualifiedName = attribute.getName();

            if (name.equals(qualifiedName))
                return attribute;
        }

        return null;
    }

    /**
     * Same scan as attribute(String), but it matches by QualifiedName equality.
     */
    @Override
    public AttributeNode attributeFor(QualifiedName qName) {
        Object o = attributes;
        if (o instanceof List) {
            List list = (List) o;
            for (int i = 0, size = list.size(); i < size; i++) {
                AttributeNode attribute = (AttributeNode) list.get(i);

                if (qName.equals(attribute.getQName()))
                    return attribute;
            }
        } else if (o != null) {
            AttributeNode attribute = (AttributeNode) o;

            if (qName.equals(attribute.getQName()))
                return attribute;
        }

        return null;
    }

    /**
     * Removes only direct children. Single stored content must be the same instance, while a List
     * uses List.remove. After removal a List stays a List, even when it has one item left or none.
     */
    @Override
    public boolean removeNode(XmlNode node) {
        boolean answer = false;

        if (content != null) {
            if (content == node) {
                content = null;
                answer = true;
            } else if (content instanceof List) {
                List list = (List) content;
                answer = list.remove(node);
            }
        }

        if (answer) {
            childRemoved(node);
        }

        return answer;
    }

    /**
     * An attribute that still has a parent is refused with IllegalAddException, so it must be
     * detached first.
     */
    @Override
    public void addAttribute(AttributeNode attribute) {
        ElementNode parent = attribute.getParent();
        if (parent != null) {
            String message = "The Attribute already has an existing parent \"" + parent.getQualifiedName() + "\"";

            throw new IllegalAddException(this, attribute, message);
        }

        // An attribute without a value removes any existing one of the same name.
        if (attribute.getValue() == null) {
            AttributeNode oldAttr = attributeFor(attribute.getQName());
            if (oldAttr != null) {
                removeAttribute(oldAttr);
            }

            return;
        }

        // The first attribute is stored directly. A later one goes through attributeList, which
        // wraps the stored attribute and the field into a List.
        if (attributes == null) {
            attributes = attribute;
        } else {
            attributeList().add(attribute);
        }

        childAdded(attribute);
    }

    /**
     * contentRemoved runs before the field is cleared, so it can still see the content. Empty
     * content makes this a no-op.
     */
    @Override
    public void clearContent() {
        if (content != null) {
            contentRemoved();
            content = null;
        }
    }

    /**
     * A null prefix counts as the empty one. The search order is: this element's own namespace,
     * the fixed xml namespace, declarations in the content, then the parent chain. Only the empty
     * prefix falls back to NO_NAMESPACE; any other unresolved prefix returns null.
     */
    @Override
    public NamespaceNode namespaceForPrefix(String prefix) {
        if (prefix == null) {
            prefix = "";
        }

        if (prefix.equals(getNamespacePrefix())) {
            return getNamespace();
        }

        if (prefix.equals("xml")) {
            return NamespaceNode.XML_NAMESPACE;
        }

        Object object = content;

        if (object instanceof List) {
            List list = (List) object;
            for (int i = 0, size = list.size(); i < size; i++) {
                Object o = list.get(i);
                if (o instanceof NamespaceNode) {
                    NamespaceNode namespace = (NamespaceNode) o;
                    String ns = namespace.getPrefix();

                    if (prefix.equals(ns)) {
                        return namespace;
                    }
                }
            }
        } else if (object instanceof NamespaceNode) {
            NamespaceNode namespace = (NamespaceNode) object;
            String ns = namespace.getPrefix();

            if (prefix.equals(ns)) {
                return namespace;
            }
        }

        // getParent returns null when the parent is a document, so the search ends at the root
        // element.
        ElementNode parent = getParent();

        if (parent != null) {
            NamespaceNode answer = parent.namespaceForPrefix(prefix);
            if (answer != null) {
                return answer;
            }
        }

        if (prefix.length() <= 0) {
            return NamespaceNode.NO_NAMESPACE;
        }

        return null;
    }

    /**
     * Collects only the NamespaceNode entries of the direct content, in order, into a new result
     * list from createResultList.
     */
    @Override
    public List declaredNamespaces() {
        BackedNodeList backingList = createResultList();

        Object object = content;

        if (object instanceof List) {
            List list = (List) object;
            for (int i = 0, size = list.size(); i < size; i++) {
                Object o = list.get(i);

                if (o instanceof NamespaceNode) {
                    backingList.addLocal(o);
                }
            }
        } else if (object instanceof NamespaceNode) {
            backingList.addLocal(object);
        }

        return backingList;
    }

    /**
     * Returns the first direct child element whose getName equals name. Grandchildren are not
     * searched, and non-element content is skipped.
     */
    @Override
    public ElementNode elementByName(String name) {
        Object object = content;

        if (object instanceof List) {
            List list = (List) object;
            for (int i = 0, size = list.size(); i < size; i++) {
                Object o = list.get(i);

                if (o instanceof ElementNode) {
                    ElementNode element = (ElementNode) o;
                    String qualifiedName = element.getName();

                    if (name.equals(qualifiedName))
                        return element;
                }
            }
        } else if (object instanceof ElementNode) {
            ElementNode element = (ElementNode) object;
            String qualifiedName = element.getName();

            if (name.equals(qualifiedName))
                return element;
        }

        return null;
    }

    /**
     * Content shape as nodes arrive: A alone, then the list [A, B], then [A, B, C]. The first
     * node's slot is reused until a second one forces a list.
     */
    @Override
    public void addNode(XmlNode node) {
        if (content == null) {
            content = node;
        } else if (content instanceof List) {
            List c = (List) content;
            c.add(node);
        } else {
            Object oldContent = content;
            List c = createContentList();
            c.add(oldContent);
            c.add(node);
            content = c;
        }
        childAdded(node);
    }

    /**
     * Returns null for a negative index, for an index past the end, and for any index but 0 when
     * content is a single object. An entry that is not an XmlNode is returned as a new TextNode of
     * its toString on each call.
     */
    @Override
    public XmlNode getNode(int index) {
        if (index >= 0) {
            Object object = content;

            if (object instanceof List) {
                List list = (List) object;
                if (index < list.size()) {
                    object = list.get(index);
                } else {
                    return null;
                }
            } else if (index != 0) {
                object = null;
            }

            if (object != null) {
                if (object instanceof XmlNode) {
                    return (XmlNode) object;
                } else {
                    return new TextNode(object.toString());
                }
            }
        }

        return null;
    }

    @Override
    public int nodeCount() {
        Object object = content;

        if (object instanceof List) {
            List list = (List) object;
            return list.size();
        } else {
            return (object != null) ? 1 : 0;
        }
    }

    @Override
    public DocumentFactory getDocumentFactory() {
        DocumentFactory f = qName.getDocumentFactory();
        return f == null ? documentFactory : f;
    }

    /**
     * Converts the field to a List even when it is empty, and stores that List. Example: a single
     * stored attribute X becomes the new List [X], and attributes then refers to that List, so
     * changes to the returned List change this element.
     */
    @Override
    public List attributeList() {
        Object o = attributes;

        if (o instanceof List) {
            return (List) o;
        } else {
            List list;

            if (o != null) {
                list = createAttributeList();
                list.add(o);
            } else {
                list = createAttributeList();
            }

            attributes = list;

            return list;
        }
    }

    /**
     * When attributes is already a List, it is returned and size has no effect; otherwise size is
     * passed to createAttributeList.
     */
    @Override
    public List attributeList(int size) {
        Object o = attributes;

        if (o instanceof List) {
            return (List) o;
        } else {
            List list = createAttributeList(size);

            if (o != null) {
                list.add(o);
                attributes = list;
            } else {
                attributes = list;
            }

            return list;
        }
    }

    /**
     * super.clone copies the field references, so both fields are nulled before appendAttributes
     * and appendContent refill them from this element.
     */
    @Override
    public Object clone() {
        XmlElement clone = (XmlElement) super.clone();
        if (clone != this) {
            clone.content = null;
            clone.attributes = null;
            clone.appendAttributes(this);
            clone.appendContent(this);
        }
        return clone;
    }

    /**
     * Null replaces the field only when it holds an element; a parent document is kept by
     * setParent(null).
     */
    @Override
    public void setParent(ElementNode parent) {
        if (this.parent instanceof ElementNode || parent != null) {
            this.parent = parent;
        }
    }

    /**
     * Returns the getContentAsText values of all items joined in order. A single item is converted
     * directly, and no content gives "".
     */
    @Override
    public String getText() {
        Object object = content;

        if (object instanceof List) {
            List list = (List) object;
            int size = list.size();
            if (size > 0) {
                if (size == 1) {
                    return getContentAsText(list.get(0));
                } else {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < size; i++) {
                        String string = getContentAsText(list.get(i));
                        if (string.length() > 0)
                            buffer.append(string);
                    }
                    return buffer.toString();
                }
            }
        } else if (object != null) {
            return getContentAsText(object);
        }

        return "";
    }

    /**
     * On a List, a bad index makes List.get throw IndexOutOfBoundsException. A single stored
     * attribute answers only index 0, and any other case returns null.
     */
    @Override
    public AttributeNode attributeAt(int index) {
        Object o = attributes;
        if (o instanceof List) {
            List list = (List) o;
            return (AttributeNode) list.get(index);
        } else if (o != null && index == 0) {
            return (AttributeNode) o;
        }
        return null;
    }

    /**
     * Climbs parent elements until one is held by a document. A detached chain gives null.
     */
    @Override
    public DocumentNode getDocument() {
        if (parent instanceof DocumentNode) {
            return ((DocumentNode) parent);
        } else {
            ElementNode parent = getParent();

            if (parent != null) {
                return parent.getDocument();
            }
        }

        return null;
    }

    @Override
    public ElementNode getParent() {
        if (parent instanceof ElementNode) {
            return (ElementNode) parent;
        }

        return null;
    }

    /**
     * Only list content goes through the superclass; single content is converted directly, and no
     * content gives "".
     */
    @Override
    public String getStringValue() {
        if (content instanceof List) {
            return super.getStringValue();
        } else if (content != null) {
            return getContentAsStringValue(content);
        } else {
            return "";
        }
    }

    /**
     * A single stored attribute leaves the field null once removed, while a List stays a List.
     * childRemoved is always passed the argument, even when a different attribute with the same
     * qualified name was the one removed.
     */
    @Override
    public boolean removeAttribute(AttributeNode attribute) {
        boolean answer;
        Object o = attributes;

        if (o instanceof List) {
            List list = (List) o;
            answer = list.remove(attribute);
            // Not found as such: fall back to a lookup by qualified name.
            if (!answer) {
                AttributeNode duplicate = attributeFor(attribute.getQName());
                if (duplicate != null) {
                    list.remove(duplicate);
                    answer = true;
                }
            }
        } else if (o != null) {
            if (attribute.equals(o)) {
                attributes = null;
                answer = true;
            } else {
                AttributeNode a = (AttributeNode) o;
                // same qualified-name fallback as for the list
                if (attribute.getQName().equals(a.getQName())) {
                    attributes = null;
                    answer = true;
                } else {
                    answer = false;
                }
            }
        } else {
            answer = false;
        }

        if (answer) {
            childRemoved(attribute);
        }

        return answer;
    }

    /**
     * Null replaces the field only when it holds a document; a parent element is kept by
     * setDocument(null).
     */
    @Override
    public void setDocument(DocumentNode document) {
        if (parent instanceof DocumentNode || document != null) {
            parent = document;
        }
    }

    @Override
    public int attributeCount() {
        Object o = attributes;
        if (o instanceof List) {
            return ((List) o).size();
        } else {
            return (o != null) ? 1 : 0;
        }
    }

    @Override
    public QualifiedName getQName() {
        return qName;
    }

    /**
     * Like attributeList, this stores and returns the List as a live view of the content, creating
     * it even when empty.
     */
    @Override
    public List contentNodes() {
        Object o = content;

        if (o instanceof List) {
            return (List) o;
        }

        List list = createContentList();

        if (o != null) {
            list.add(o);
        }

        content = list;

        return list;
    }

    /**
     * Returns the first direct child element whose QualifiedName equals qName, or null if none
     * does.
     */
    @Override
    public ElementNode elementByQName(QualifiedName qName) {
        Object object = content;

        if (object instanceof List) {
            List list = (List) object;
            for (int i = 0, size = list.size(); i < size; i++) {
                Object o = list.get(i);

                if (o instanceof ElementNode) {
                    ElementNode element = (ElementNode) o;
                    if (qName.equals(element.getQName())) {
                        return element;
                    }
                }
            }
        } else if (object instanceof ElementNode) {
            ElementNode element = (ElementNode) object;
            if (qName.equals(element.getQName()))
                return element;
        }
        return null;
    }

}
