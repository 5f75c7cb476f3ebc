package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * An exclusive lock on a file named lockName in the app's files directory. File locks are held per
 * process, so this serializes work across processes that use the same name.
 */
public class CrossProcessLock {

  private static final String TAG = "CrossProcessLock";

  public final FileChannel channel;
  public final FileLock lock;

  public CrossProcessLock(FileChannel channel, FileLock lock) {
    this.channel = channel;
    this.lock = lock;
  }

  /**
   * Acquires an exclusive cross-process lock.
   *
   * <p>Must call {@link #release()} when done.
   *
   * @param context An Android {@link Context}
   * @param lockName A name for the lock
   * @return A {@link CrossProcessLock}, or {@code null} if the lock could not be acquired.
   */
  @Nullable
  public static CrossProcessLock acquire(Context context, String lockName) {
    FileChannel channel = null;
    FileLock lock = null;

    try {
      File lockFile = new File(context.getFilesDir(), lockName);
      RandomAccessFile randomAccessFile = new RandomAccessFile(lockFile, "rw");
      channel = randomAccessFile.getChannel();
      // Blocks until no other process holds the lock. It throws OverlappingFileLockException if
      // this process already holds it.
      lock = channel.lock();

      return new CrossProcessLock(channel, lock);
    } catch (IOException | Error | OverlappingFileLockException exception) {
      Log.e(TAG, "encountered error while creating and acquiring the lock, ignoring", exception);
    }

    // On failure, whatever was already obtained is released so the file is not left open.
    if (lock != null) {
      try {
        lock.release();
      } catch (IOException ignored) {
        // Couldn't release the lock, ignore.
      }
    }
    if (channel != null) {
      try {
        channel.close();
      } catch (IOException ignored) {
        // Couldn't close the file, ignore.
      }
    }

    return null;
  }

  /**
   * The lock is released before its channel is closed.
   */
  public void release() {
    try {
      lock.release();
      channel.close();
    } catch (IOException exception) {
      Log.e(TAG, "encountered error while releasing, ignoring", exception);
    }
  }
}
