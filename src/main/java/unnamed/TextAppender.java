/*
 * Holds a fixed string and passes it to W of the given jo5 on each a call.
 */
package unnamed;

public final class TextAppender implements ic5 {
    public final String text;

    

    public TextAppender(String text) {
        this.text = text;
    }

    @Override
    public final void a(jo5 to) {
        to.W(text);
    }
}
