/*
 * Rounds the corners of a bitmap with one fixed radius by passing it to wy2.n. It describes itself
 * to a MessageDigest through the ID bytes followed by the radius, so two instances with the same
 * radius write the same key.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A {@link pg} that rounds the corners of an image.
 */
public final class RoundedCornersTransformation  extends pg {
    /**
     * Constant prefix fed to the digest before the radius, encoded once with w11.a_4.
     */
    public static final byte[] ID = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(w11.a_4);

    public final int roundingRadius;

    /**
     * @param roundingRadius The desired roundingRadius of the corners
     */
    public RoundedCornersTransformation(int roundingRadius) {
        iz1.a(roundingRadius > 0, "roundingRadius must be greater than 0.");
        this.roundingRadius = roundingRadius;
    }


    @Override
    public void b(MessageDigest messageDigest) {
        messageDigest.update(ID);
        // The radius goes in as four big-endian bytes, so a radius of 8 adds 00 00 00 08 after ID.
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }

    @Override
    public Bitmap c(mg pool, Bitmap toTransform, int outWidth, int outHeight) {
        return wy2.n(pool, toTransform, roundingRadius);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation transformation = (RoundedCornersTransformation) o;
            // Equality rests on the radius alone, which matches what b writes to the digest.
            return roundingRadius == transformation.roundingRadius;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return i33.n(
                -569625254, i33.m(roundingRadius));
    }
}
