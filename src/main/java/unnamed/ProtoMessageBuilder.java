/*
 * Builds a Config message. Each setter calls copyOnWrite before changing the wrapped instance and
 * returns this for chaining. setNested and setFilter call build on the builders they are given and
 * store the results as the item and filter.
 */
package unnamed;

public final class ProtoMessageBuilder extends ProtoBuilder
  implements ProtoOrBuilder {
  
  public ProtoMessageBuilder() {
    super(Config.defaultInstance());
  }
  
  public ProtoMessageBuilder(ConfigAccessor accessor) {
    super(Config.defaultInstance());
  }
  
  public final ProtoMessageBuilder setNested(NestedBuilder builder) {
    copyOnWrite();
    Config.setItem((Config) this.instance, (ItemMessage) builder.build());
    return this;
  }
  
  public final ProtoMessageBuilder setItem(ItemMessage value) {
    copyOnWrite();
    Config.setItem((Config) this.instance, value);
    return this;
  }
  
  public final ProtoMessageBuilder setFilter(FilterBuilder builder) {
    copyOnWrite();
    Config.setFilter((Config) this.instance, (FilterMessage) builder.build());
    return this;
  }
  
  // the argument is ignored; the kind is always set to 2
  public final ProtoMessageBuilder setKind(int value) {
    copyOnWrite();
    Config.setKind((Config) this.instance, 2);
    return this;
  }
}
