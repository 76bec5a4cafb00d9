/*
 * Implements LogWriter by passing each call straight to android.util.Log. Both log overloads write
 * at info level, and debug and warn write at their own levels. error, logError and logException
 * all write at error level, with the exception's stack trace where one is given.
 */
package it.core.logging;

import android.util.Log;

/**
 * Writes to android.util.Log.
 */
public class AndroidLogWriter implements LogWriter {
	@Override
	public void log(String tag, String message) {
		Log.i(tag, message);
	}

	@Override
	public void log(String tag, String message, Exception e) {
		Log.i(tag, message, e);
	}

	@Override
	public void debug(String tag, String message) {
		Log.d(tag, message);
	}

	@Override
	public void warn(String tag, String message) {
		Log.w(tag, message);
	}

	@Override
	public void error(String tag, String message) {
		Log.e(tag, message);
	}

	@Override
	public void error(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}

	@Override
	public void logError(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}

	@Override
	public void logException(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}
}
