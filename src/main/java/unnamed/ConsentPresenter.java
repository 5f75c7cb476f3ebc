/*
 * Message builder that always starts from the default ConsentMessage; the token argument is
 * ignored.
 */
package unnamed;

public final class ConsentPresenter extends MessageBuilder implements MessageOrBuilder {
  public ConsentPresenter(BuilderToken token) {
    super(ConsentMessage.defaultInstance());
  }
}
