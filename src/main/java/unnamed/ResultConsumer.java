/*
 * Consumer that casts each value to ResultValue and does nothing else; the flag argument is not
 * stored.
 */
package unnamed;

public final class ResultConsumer implements ValueConsumer {
  public final DataSource dataSource;

  public ResultConsumer(DataSource dataSource, boolean flag) {
    this.dataSource = dataSource;
  }

  @Override
  public final void accept(Object obj) {
    // Only checks the value's type.
    ResultValue result = (ResultValue) obj;
  }
}
