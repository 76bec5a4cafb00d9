/*
 * Interface for writing tagged messages at info, debug, warn and error levels. Four of its methods
 * also take an Exception to record with the message.
 */
package it.core.logging;

/**
 * The application's logger.
 */
public interface LogWriter {
	void log(String tag, String message);

	void log(String tag, String message, Exception e);

	void debug(String tag, String message);

	void warn(String tag, String message);

	void error(String tag, String message);

	void error(String tag, String message, Exception e);

	void logError(String tag, String message, Exception e);

	void logException(String tag, String message, Exception e);
}
