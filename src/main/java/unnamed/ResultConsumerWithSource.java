/*
 * Consumer holding a data source and an error callback. Its accept only casts the value to
 * ResultValue, throwing ClassCastException for any other non-null type.
 */
package unnamed;

public final class ResultConsumerWithSource implements ValueConsumer {
  public final DataSource dataSource;
  public final ErrorCallback errorHandler;

  public ResultConsumerWithSource(DataSource dataSource, ErrorCallback errorHandler) {
    this.dataSource = dataSource;
    this.errorHandler = errorHandler;
  }

  @Override
  public final void accept(Object obj) {
    // Only checks the value's type.
    ResultValue result = (ResultValue) obj;
  }
}
