// Stand-in for the platform's entity row.
package kd.bos.dataentity.entity;

import java.util.*;

public class DynamicObject extends LinkedHashMap<String, Object> {

	private final String entityName;

	public DynamicObject(String entityName) {
		this.entityName = entityName;
	}

	public String getEntityName() {
		return entityName;
	}

	public void set(String property, Object value) {
		put(property, value);
	}

	public String getString(String property) {
		return Objects.toString(get(property), null);
	}

	public long getLong(String property) {
		Object value = get(property);
		return value == null ? 0L : ((Number) value).longValue();
	}
}
