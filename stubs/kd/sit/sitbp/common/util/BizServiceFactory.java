// Stand-in for the tax library's service lookup.
package kd.sit.sitbp.common.util;

import java.util.*;

public class BizServiceFactory {

	public static <T> T lookup(Class<T> serviceClass) {
		Iterator<T> found = ServiceLoader.load(serviceClass).iterator();
		return found.hasNext() ? found.next() : null;
	}
}
