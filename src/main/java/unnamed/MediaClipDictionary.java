/*
 * Builds the dictionary describing one media clip: type and subtype, a title from mediaTitle, the
 * content type from mimeType, a nested permission dictionary and the clip's metadata as content.
 */
package unnamed;

public class MediaClipDictionary extends CosStream {
    public MediaClipDictionary(String mediaTitle, MediaClipInfo clipInfo, String mimeType) {
        setItem(CosBoolean.TYPE, new CosBoolean("MediaClip"));
        setItem(CosBoolean.SUBTYPE, new CosBoolean("MCD"));
        setItem(CosBoolean.TITLE, new CosString("Media clip for " + mediaTitle));
        setItem(new CosBoolean("CT"), new CosString(mimeType));
        // Nested dictionary stored under key P, with its TF entry set to TEMPACCESS.
        CosStream permissionDict = new CosStream();
        permissionDict.setItem(new CosBoolean("TF"), new CosString("TEMPACCESS"));
        setItem(new CosBoolean("P"), permissionDict);
        setItem(CosBoolean.CONTENT, clipInfo.getMetadata());
    }
}
