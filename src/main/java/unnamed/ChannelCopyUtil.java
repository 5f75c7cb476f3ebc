/*
 * Copies every byte from a readable channel into a file channel, forces the written content to
 * storage, and closes both channels whether the copy succeeds or throws.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

public class ChannelCopyUtil {
    @SuppressLint("LambdaLast")
    public static void copy(ReadableByteChannel src, FileChannel dest) throws IOException {
        try {
            // On API 23 and lower, the copy goes through 4096-byte stream reads until end of
            // stream. Newer versions use transferFrom, which writes starting at file position 0.
            if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.M) {
                InputStream istream = Channels.newInputStream(src);
                OutputStream ostream = Channels.newOutputStream(dest);
                byte[] buffer = new byte[4096];

                int len;
                while((len = istream.read(buffer)) > 0) {
                    ostream.write(buffer, 0, len);
                }
            }
            else {
                dest.transferFrom(src, 0L, Long.MAX_VALUE);
            }

            // Passing false flushes the file content but not its metadata.
            dest.force(false);
        } finally {
            src.close();
            dest.close();
        }
    }
}
