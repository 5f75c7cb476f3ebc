/*
 * Wraps a Spongy Castle AES cipher in CBC mode with block padding, keyed once for one direction by
 * the constructor. Data goes through update, which returns whatever output the cipher can release
 * so far. doFinal is called last to flush the held-back bytes, adding padding when encrypting or
 * checking and removing it when decrypting.
 */
package unnamed;

import org.spongycastle.crypto.InvalidCipherTextException;
import org.spongycastle.crypto.engines.AESFastEngine;
import org.spongycastle.crypto.modes.CBCBlockCipher;
import org.spongycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.spongycastle.crypto.params.KeyParameter;
import org.spongycastle.crypto.params.ParametersWithIV;

public class AesCbcCipher {

    public PaddedBufferedBlockCipher cipher;

    public AesCbcCipher(boolean forEncryption, byte[] clientKey, byte[] iv) {
        AESFastEngine engine = new AESFastEngine();
        cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(engine));

        KeyParameter keyParam = new KeyParameter(clientKey);
        ParametersWithIV ivParam = new ParametersWithIV(keyParam, iv);
        cipher.init(forEncryption, ivParam);

    }

    public byte[] doFinal() {
        // getOutputSize(0) is an upper bound for the buffered remainder. When decrypting, the
        // removed padding makes the real count smaller, hence the trimmed copy below.
        int maxLength = cipher.getOutputSize(0);
        byte[] output = new byte[maxLength];
        try {
            int bytesWrittenOut = cipher.doFinal(output, 0);
            if (bytesWrittenOut != maxLength) {
                byte[] noPadRet = new byte[bytesWrittenOut];
                System.arraycopy(output, 0, noPadRet, 0, noPadRet.length);
                return noPadRet;
            }
        } catch (InvalidCipherTextException e) {
            throw new IllegalStateException("doFinal failed", e);
        }
        return output;
    }

    public byte[] update(byte[] b, int off, int len) {
        int maxLength = cipher.getUpdateOutputSize(len);
        byte[] output = null;
        // If the cipher can release nothing yet, output stays null and null is returned, so
        // callers must accept a null result.
        if (maxLength > 0) {
            output = new byte[maxLength];
        }
        cipher.processBytes(b, off, len, output, 0);
        return output;
    }
}
