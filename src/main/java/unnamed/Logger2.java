/*
 * Logging contract with error, warn, info, debug and trace messages, variants taking a Throwable
 * or Exception, and enabled checks for the warn, error, info and debug levels.
 */
package unnamed;

public interface Logger2 {
	public void error(String message);
	public void errorWithCause(String message, Throwable cause);
	public void warn(String message);
	public boolean isWarnEnabled();
	public void warnException(Exception exception, String message);
	public boolean isErrorEnabled();
	public void info(String message);
	public boolean isInfoEnabled();
	public void debug(String message);
	public boolean isDebugEnabled();
	public void errorException(Exception exception, String message);
	public void trace(String message);
}
