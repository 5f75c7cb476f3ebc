/*
 * Reads a table in which each byte 1 starts a length-prefixed Piece, followed by a byte 2 that
 * starts a 4-byte size and the text piece table. TextPieceTable reads that table together with the
 * document bytes. Any tag other than 2 after the pieces raises IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public final class PieceTableReader {
   public Piece[] pieces;
   public TextPieceTable text;

   public PieceTableReader(byte[] documentBytes, byte[] tableBytes, int offset, int textOffset) {
      try {
         List list = new LinkedList<>();

         // entries tagged 1 carry a length-prefixed piece
         while(tableBytes[offset] == 1) {
            ++offset;
            // The length is a 16-bit value; after the payload, offset points at the next tag byte.
            short length = ByteUtils.getShort(tableBytes, offset);
            int dataStart = offset + 2;
            byte[] data = ByteUtils.getByteArray(tableBytes, dataStart, length);
            offset = dataStart + length;
            list.add(new Piece(data, false, 0));
         }

         // Pieces stay in the order they were read.
         this.pieces = (Piece[])list.toArray(new Piece[list.size()]);
         if(tableBytes[offset] != 2) {
            throw new IOException("The text piece table is corrupted");
         }

         int tableStart = offset + 1;
         int tableSize = ByteUtils.getInt(tableBytes, tableStart);
         // Text table data starts right after the 4-byte size; e.g. a tag at 20 puts the size at
         // 21 and the data at 25.
         this.text = new TextPieceTable(documentBytes, tableBytes, tableStart + 4, tableSize, textOffset);
      } catch (Throwable thrown) {
         // IOException and other failures propagate as they are, not wrapped.
         throw sneakyThrow(thrown);
      }
   }

   public Piece[] getPieces() {
      return this.pieces;
   }

   public TextPieceTable getText() {
      return this.text;
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
