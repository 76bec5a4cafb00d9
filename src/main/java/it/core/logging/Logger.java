/*
 * Derives a log tag from a class's simple name, without its package.
 */
package it.core.logging;

public final class Logger {
	public static String getTag(Class<?> cls) {
		return cls.getSimpleName();
	}
}
