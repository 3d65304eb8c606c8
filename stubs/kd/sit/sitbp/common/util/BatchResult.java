// Stand-in for the tax library's batch result.
package kd.sit.sitbp.common.util;

import java.io.Serializable;
import java.util.*;

public class BatchResult<T> implements Serializable {

	private final List<T> successDataList = new ArrayList<>();
	private final List<T> failDataList = new ArrayList<>();

	public List<T> getSuccessDataList() {
		return successDataList;
	}

	public List<T> getFailDataList() {
		return failDataList;
	}
}
