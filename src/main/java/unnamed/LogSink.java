/*
 * Logging target with four levels, each tagged by a LogSource; only error carries a Throwable.
 */
package unnamed;

public interface LogSink {

    void info(LogSource source, String message);

    void debug(LogSource source, String message);

    void error(LogSource source, String message, Throwable throwable);

    void warn(LogSource source, String message);
}
