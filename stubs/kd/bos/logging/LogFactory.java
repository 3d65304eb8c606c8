// Stand-in for the platform's logs, printed to standard error.
package kd.bos.logging;

public class LogFactory {

	public static Log getLog(Class<?> type) {
		return message -> System.err.println(message);
	}
}
