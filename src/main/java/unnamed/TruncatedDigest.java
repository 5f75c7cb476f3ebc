/*
 * Hashes a string's UTF-8 bytes with the digest from HashFunction and keeps only the first
 * bitLength bits. It returns an empty array when getDigest yields null.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Digest which truncates the returned hash value.
 * Takes in constructor the desired bit length of the hash in bits.
 *
 */
public final class TruncatedDigest extends HashFunction {
  public final int byteLength;
  public final int bitLength;

  public TruncatedDigest(int bitLength) {
    // Rounds bits up to whole bytes: 20 bits gives 20 >> 3 = 2, plus 1 for the 4 leftover bits, so
    // 3 bytes.
    byteLength = (bitLength & 0x7) > 0 ? (bitLength >> 3) + 1 : bitLength >> 3;
    this.bitLength = bitLength;
  }

  public MessageDigest digest;

  @Override
  public final byte[] hash(String message) {
    synchronized (lock) {
      digest = getDigest();
      if (digest == null) {
        return new byte[0];
      }
      digest.reset();
      digest.update(message.getBytes(Charset.forName("UTF-8")));
      byte[] fullDigest = digest.digest();
      int len = fullDigest.length > byteLength ? byteLength : fullDigest.length;
      byte[] hash = new byte[len];
      System.arraycopy(fullDigest, 0, hash, 0, len);
      if ((bitLength & 0x7) > 0) {
        long shifted = 0;
        for (int i = 0; i < len; i++) {
          shifted = shifted << 8;
          shifted += hash[i] & 0xFF;
        }
        // Right-aligns the kept bits: for 20 bits, the 24 copied bits shift right by 8 - 4 = 4,
        // leaving the digest's first 20 bits in the low bits of the 3 bytes.
        shifted = shifted >>> (8 - (bitLength & 0x7));
        for (int i = len; --i >= 0; ) {
          hash[i] = (byte) (shifted & 0xFF);
          shifted = shifted >>> 8;
        }
      }
      return hash;
    }
  }

}
