// Stand-in for the platform's logs, on standard error.
package kd.bos.logging;

public class LogFactory {

	public static Log getLog(Class<?> type) {
		return message -> System.err.println(message);
	}
}
