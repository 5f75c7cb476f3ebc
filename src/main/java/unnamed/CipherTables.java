/*
 * Supplies a fixed encoding model through the EncodingModel getters: two int lookup tables, a
 * charset name and a block size. The constructor allocates and fills the static fields. Each
 * getter returns one of those fields directly, so every instance reports the same data. Until the
 * first CipherTables is constructed, the getters return null or 0.
 */
package unnamed;

public class CipherTables extends EncodingModel {

  // The tables are shared by all instances and refilled by every constructor call
  public CipherTables(){
    // Thirty-two entries are filled index by index. The values are constants kept exactly as
    // given, not computed from anything.
    tableOne = new int[32];
    tableOne[0] = 286331153;
    tableOne[1] = 1118481;
    tableOne[2] = 286331153;
    tableOne[3] = 286327057;
    tableOne[4] = 286331153;
    tableOne[5] = 286331153;
    tableOne[6] = 286331153;
    tableOne[7] = 286331153;
    tableOne[8] = 286331153;
    tableOne[9] = 286331153;
    tableOne[10] = 286331153;
    tableOne[11] = 286331153;
    tableOne[12] = 286331153;
    tableOne[13] = 286331153;
    tableOne[14] = 286331153;
    tableOne[15] = 286331153;
    tableOne[16] = 858989090;
    tableOne[17] = 1145324612;
    tableOne[18] = 1145324612;
    tableOne[19] = 1145324612;
    tableOne[20] = 1431655765;
    tableOne[21] = 1431655765;
    tableOne[22] = 1431655765;
    tableOne[23] = 1431655765;
    tableOne[24] = 1717986816;
    tableOne[25] = 1717986918;
    tableOne[26] = 1717986918;
    tableOne[27] = 1717986918;
    tableOne[28] = -2004318073;
    tableOne[29] = -2003269496;
    tableOne[30] = -1145324614;
    tableOne[31] = 16702940;
    // This table has 26 entries, fewer than the first, so code that indexes both tables must
    // respect each array's own length.
    tableTwo = new int[26];
    tableTwo[0] = -1408167679;
    tableTwo[1] = 878082233;
    tableTwo[2] = 286331153;
    tableTwo[3] = 286331153;
    tableTwo[4] = 572662306;
    tableTwo[5] = 572662306;
    tableTwo[6] = 290805009;
    tableTwo[7] = 286331153;
    tableTwo[8] = 290803985;
    tableTwo[9] = 286331153;
    tableTwo[10] = 293041937;
    tableTwo[11] = 286331153;
    tableTwo[12] = 293015825;
    tableTwo[13] = 286331153;
    tableTwo[14] = 295278865;
    tableTwo[15] = 286331153;
    tableTwo[16] = 294719761;
    tableTwo[17] = 286331153;
    tableTwo[18] = 298634257;
    tableTwo[19] = 286331153;
    tableTwo[20] = 297865489;
    tableTwo[21] = 286331153;
    tableTwo[22] = 287099921;
    tableTwo[23] = 286331153;
    tableTwo[24] = 285212689;
    tableTwo[25] = 286331153;
    // These are assigned here rather than at declaration, so the charset name stays null and the
    // block size 0 until a constructor has run.
    CHARSET_NAME = "UTF-8";
    blockSize = 16;
  }

  public static int[] tableOne;

  public static int[] tableTwo;

  public static String CHARSET_NAME;

  public static int blockSize;

  @Override
  public boolean isSingleByte() {
    // This is a fixed answer that does not depend on the table contents.
    return false;
  }

  @Override
  public int[] getSecondaryTable() {
    // Returns the live static array, not a copy, so a caller writing into it changes what every
    // instance reports until the next constructor call refills it.
    return tableTwo;
  }

  @Override
  public int[] getPrimaryTable() {
    return tableOne;
  }

  @Override
  public int getBlockSize() {
    return blockSize;
  }

  @Override
  public String getCharsetName() {
    return CHARSET_NAME;
  }
}
