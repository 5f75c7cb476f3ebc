/*
 * Thread that, when started, runs a new Scanner's scan over the stored query string.
 */
package unnamed;

public final class ScanThread extends Thread {
    public final String query;

    public ScanThread(ScanHost activity, String query) {
        this.query = query;
     }

    @Override
    public final void run() {
        final Scanner scanner = new Scanner(null);
        scanner.scan(query);
    }
}
