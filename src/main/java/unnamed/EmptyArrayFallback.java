package unnamed;

/**
 * Base for functions that take no arguments; any argument gives an error value.
 */
public abstract class EmptyArrayFallback implements Benchmark {

  /**
   * Any argument at all yields the invalid-argument error; only an empty array reaches evaluate.
   */
  @Override
  public final Value combine(Value[] values, int n, int startArgs) {
    if (values.length != 0) {
      return ErrorValues.INVALID_ARGUMENT;
    }
    return evaluate(n, startArgs);
  }
}
