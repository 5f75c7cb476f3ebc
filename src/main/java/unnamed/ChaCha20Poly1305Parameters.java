/*
 * Immutable parameter value for ChaCha20-Poly1305 that differs only by its variant, which alone
 * decides equality, hashing and whether an id is required.
 */
package unnamed;

import java.util.Arrays;

public final class ChaCha20Poly1305Parameters extends ParametersBase {
    public final Variant variant;

    public ChaCha20Poly1305Parameters(Variant variant) {
        this.variant = variant;
    }

    public static ChaCha20Poly1305Parameters of(Variant variant) {
        return new ChaCha20Poly1305Parameters(variant);
    }

    @Override
    public final boolean hasIdRequirement() {
        // Every variant except NO_PREFIX needs an id.
        return this.variant != Variant.NO_PREFIX;
    }

    public final Variant getVariant() {
        return this.variant;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ChaCha20Poly1305Parameters)) {
            return false;
        }
        return ((ChaCha20Poly1305Parameters) obj).variant == this.variant;
    }

    @Override
    public final int hashCode() {
        // Hashing the class together with the variant keeps the hash consistent with equals, which
        // compares variants by identity.
        return Arrays.hashCode(new Object[]{ChaCha20Poly1305Parameters.class, this.variant});
    }

    @Override
    public final String toString() {
        return "ChaCha20Poly1305 Parameters (variant: " + this.variant.toString() + ")";
    }
}
