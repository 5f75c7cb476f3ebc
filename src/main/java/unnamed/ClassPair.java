/*
 * Immutable holder of a key class and a value class with getters; create returns a ClassPairImpl
 * built from both classes and the given factory.
 */
package unnamed;

public class ClassPair {
    public final Class keyClass;
    public final Class valueClass;

    public ClassPair(Class keyClass, Class valueClass, ClassPairBuilder classPairBuilder) {
        this.keyClass = keyClass;
        this.valueClass = valueClass;
    }

    public static ClassPair create(ClassPairFactory factory, Class keyClass, Class valueClass) {
        return new ClassPairImpl(keyClass, valueClass, factory);
    }

    public final Class getKeyClass() {
        return this.keyClass;
    }

    public final Class getValueClass() {
        return this.valueClass;
    }
}
