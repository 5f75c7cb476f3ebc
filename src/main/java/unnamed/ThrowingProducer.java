/*
 * Supplies a JsonTask on request, and may throw ProducerException instead.
 */
package unnamed;

public interface ThrowingProducer {
  JsonTask produce() throws ProducerException;
}
