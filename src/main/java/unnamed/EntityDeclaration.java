/*
 * Holds the parts of an XML entity declaration and renders them back as an <!ENTITY ...> string.
 */
package unnamed;

public class EntityDeclaration {
    /** The name of the parameter entity includes the '%' at the front, if available */
    public String name;
    public String publicId;
    public String systemId;

    public EntityDeclaration(String name, String publicId, String systemId) {
        this.name = name;
        this.publicId = publicId;
        this.systemId = systemId;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append("<!ENTITY ");

        // name must be non-null here, or startsWith throws a NullPointerException.
        String entityName = name;
        // A leading '%' marks a parameter entity and is written as "% " before the bare name, so
        // "%foo" renders as "<!ENTITY % foo".
        if (entityName.startsWith("%")) {
            buf.append("% ");
            entityName = entityName.substring(1);
        }
        buf.append(entityName);
        
        // A public id takes precedence and the system id follows it unlabeled. SYSTEM is written
        // only when there is no public id.
        if (publicId != null) {
            buf.append(" PUBLIC \"");
            buf.append(publicId);
            buf.append("\" ");
            if (systemId != null) {
                buf.append("\"");
                buf.append(systemId);
                buf.append("\" ");
            }
        } else if (systemId != null) {
            buf.append(" SYSTEM \"");
            buf.append(systemId);
            buf.append("\" ");
        }

        buf.append(">");

        return buf.toString();
    }
}
