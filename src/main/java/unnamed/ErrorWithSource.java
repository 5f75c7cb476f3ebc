/*
 * A coded error that takes its message from a non-null source ErrorInfo and keeps that source.
 */
package unnamed;

public final class ErrorWithSource extends CodedError {
	
	public final ErrorInfo source;

	public ErrorWithSource(int errorCode, ErrorInfo source) {
		super(errorCode, source.message);
		this.source = source;
	}

	public final ErrorInfo getSource() { return this.source; }
}
