/*
 * Validates and decodes UTF-8 bytes. Subclasses supply decodeBytes and partialCheck; isValidBytes
 * starts partialCheck in state 0 and counts a final state of 0 as valid. decodeBuffer reads a
 * ByteBuffer range by absolute index, so the buffer's position stays unchanged. It copies a
 * leading one-byte run fast, then dispatches each lead byte to the Utf8Codes handlers.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class Utf8Processor {
   public final boolean isValidBytes(byte[] bytes, int index, int limit) {
      return this.partialCheck(0, bytes, index, limit) == 0;
   }

   public abstract String decodeBytes(byte[] bytes, int index, int size);

   public abstract int partialCheck(int state, byte[] bytes, int index, int limit);

   public static final String decodeBuffer(ByteBuffer buffer, int index, int size) throws MalformedException {
      // One sign test covers a negative index, a negative size and a range past the limit, since
      // OR keeps any sign bit; e.g. limit 10, index 8, size 4 gives -2.
      if((buffer.limit() - index - size | (index | size)) < 0) {
         throw new ArrayIndexOutOfBoundsException(String.format("buffer limit=%d, index=%d, limit=%d", Integer.valueOf(buffer.limit()), Integer.valueOf(index), Integer.valueOf(size)));
      }

      int limit = index + size;
      // size chars always suffice: each byte gives at most one char, and a four-byte sequence
      // gives only two.
      char[] chars = new char[size];
      int charCount = 0;

      // leading run of single-byte characters
      while(index < limit) {
         byte current = buffer.get(index);
         if(!Utf8Codes.isOneByte(current)) {
            break;
         }

         ++index;
         chars[charCount] = (char)current;
         ++charCount;
      }

      while(index < limit) {
         int next = index + 1;
         byte first = buffer.get(index);
         if(Utf8Codes.isOneByte(first)) {
            int nextCount = charCount + 1;
            chars[charCount] = (char)first;
            index = next;
            // Copies further one-byte chars in a tight loop before going back to the general
            // dispatch.
            while(true) {
               charCount = nextCount;
               if(index >= limit) {
                  break;
               }

               byte following = buffer.get(index);
               if(!Utf8Codes.isOneByte(following)) {
                  break;
               }

               ++index;
               nextCount = charCount + 1;
               chars[charCount] = (char)following;
            }
         } else if(Utf8Codes.isTwoBytes(first)) {
            // A two-byte lead in the last position is truncated and throws.
            if(next >= limit) {
               throw MalformedException.invalidUtf8();
            }

            Utf8Codes.handleTwoBytes(first, buffer.get(next), chars, charCount);
            ++charCount;
            index = next + 1;
         } else if(Utf8Codes.isThreeBytes(first)) {
            // Needs two more bytes; e.g. limit 10 with the lead at 8 gives next 9, and 9 >= 9
            // throws.
            if(next >= limit - 1) {
               throw MalformedException.invalidUtf8();
            }

            int third = next + 1;
            Utf8Codes.handleThreeBytes(first, buffer.get(next), buffer.get(third), chars, charCount);
            ++charCount;
            index = third + 1;
         } else {
            // Needs three more bytes, so the lead has to sit at limit - 4 or earlier.
            if(next >= limit - 2) {
               throw MalformedException.invalidUtf8();
            }

            int third = next + 1;
            byte second = buffer.get(next);
            int fourth = third + 1;
            // a four-byte sequence yields a surrogate pair
            Utf8Codes.handleFourBytes(first, second, buffer.get(third), buffer.get(fourth), chars, charCount);
            charCount += 2;
            index = fourth + 1;
         }
      }

      // Only the filled prefix becomes the String; e.g. three bytes of one three-byte char give
      // length 1.
      return new String(chars, 0, charCount);
   }
}
