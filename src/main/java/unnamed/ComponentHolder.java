/*
 * Owns one Component created with the holder; both getters return that same instance.
 */
package unnamed;

public final class ComponentHolder {
    public final Component component = new Component();

    public static Component getComponent(ComponentHolder holder) {
        return holder.component;
    }

    public final Component getComponentInstance() {
        return this.component;
    }
}
