/*
 * Interface for building a LogEvent through chained calls: every setter, withDefaults and clear
 * return a LogEventBuilder, and getResult returns the LogEvent.
 */
package unnamed;

public interface LogEventBuilder {

    LogEventBuilder setFlag(boolean actionFlag);

    LogEventBuilder setMessage(String errMessage);

    LogEventBuilder setLevel(int level);

    LogEventBuilder setTag(String tag);

    LogEventBuilder setPayload(EventPayload messagePayload);

    LogEventBuilder setThrowable(Throwable throwable);

    LogEventBuilder withDefaults();

    LogEventBuilder clear();

    boolean isEnabled();

    boolean isLogged();

    LogEvent getResult();

    LogEventBuilder setSource(ErrorInfo source);

	LogEventBuilder setTitle(String format);
}
