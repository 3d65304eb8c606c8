// Stand-in for the transaction framework's parameter.
package kd.bos.kdtx.common;

import java.util.HashMap;

public class CommonParam extends HashMap<String, Object> {

	public String getString(String key) {
		return (String) get(key);
	}
}
