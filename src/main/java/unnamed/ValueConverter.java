/*
 * Reduces a value to a number or a null value: a wrapper is unwrapped once, an array contributes
 * its top-left element, and anything that is not a NumberValue or NullValue becomes
 * NullValue.INSTANCE.
 */
package unnamed;

public final class ValueConverter extends ValueFilter {

    @Override
    public Value convert(final int row, final int col, Value value) {
        // Get the first result if value actually is an array value
        if (value instanceof WrapperValue) {
            value = ((WrapperValue) value).getInnerValue();
        } else if (value instanceof ArrayValue) {
            value = ((ArrayValue) value).getValue(0, 0);
        }
        if (value instanceof NullValue) {
            return value;
        } else if (value instanceof NumberValue) {
            return value;
        } else {
            return NullValue.INSTANCE;
        }
    }
}
