/*
 * Result maps: success, data, and message when it failed.
 */
package kd.sit.itc.common.util;

import java.util.*;

/**
 * Both builders return a new mutable HashMap; a failure has no data key, so reading data from it
 * gives null.
 */
public class ServiceResult {

	public static Map<String, Object> success(Object data) {
		Map<String, Object> result = new HashMap<>();
		result.put("success", true);
		result.put("data", data);
		return result;
	}

	public static Map<String, Object> fail(String message) {
		Map<String, Object> result = new HashMap<>();
		result.put("success", false);
		result.put("message", message);
		return result;
	}
}
