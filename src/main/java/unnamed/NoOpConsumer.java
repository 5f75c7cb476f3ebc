package unnamed;

public final class NoOpConsumer implements fd6 {

    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    

    @Override
    public final void a(Object o) {
        // only checks the argument type
        zl7 value = (zl7) o;
    }
}
