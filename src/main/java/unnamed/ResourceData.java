/*
 * Holds the given byte array, name and MIME type as passed; the constructor neither copies nor
 * checks them.
 */
package unnamed;

/**
 * DTO object for passing resource data.
 *
 */
public final class ResourceData {

    public final byte[] data;
    public final String name;
    public final String mimeType;

    public ResourceData(final byte[] data, final String name, final String mimeType) {
        this.data = data;
        this.name = name;
        this.mimeType = mimeType;
    }

}
