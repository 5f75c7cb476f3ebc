/*
 * Describes ISO-2022-KR to the CharsetModel base through fixed data: an escape table, a designator
 * table, the name, a maximum length of 6 and isStateful returning false. All values sit in static
 * fields that every construction resets to the same contents. The getters return the shared arrays
 * themselves, so a change made through one getter shows in every instance.
 */
package unnamed;

public class Iso2022KrCharset extends CharsetModel {
    public static int[] escapeTable;
    public static String charsetName;
    public static int maxLength;
    public static int[] designatorTable;

    public Iso2022KrCharset() {
        Iso2022KrCharset.escapeTable = new int[] { 2, 0, 0, 4096, 196608, 64, 0, 0, 20480, 0, 0, 0, 0, 0, 0, 0, 572662306, 572662306, 572662306, 572662306, 572662306, 572662306, 572662306, 572662306, 572662306, 572662306, 572662306, 572662306, 572662306, 572662306, 572662306, 572662306 };
        Iso2022KrCharset.designatorTable = new int[] { 285212976, 572657937, 289476898, 286593297, 8465 };
        Iso2022KrCharset.charsetName = "ISO-2022-KR";
        Iso2022KrCharset.maxLength = 6;
    }

    @Override
    public int[] getEscapeTable() {
        return Iso2022KrCharset.escapeTable;
    }

    @Override
    public String getCharsetName() {
        return Iso2022KrCharset.charsetName;
    }

    @Override
    public boolean isStateful() {
        return false;
    }

    @Override
    public int getMaxLength() {
        return Iso2022KrCharset.maxLength;
    }

    @Override
    public int[] getDesignatorTable() {
        return Iso2022KrCharset.designatorTable;
    }
}
