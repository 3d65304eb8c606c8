// Stand-in for the platform's data service, in memory.
package kd.bos.servicehelper;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

	/**
	 * Rows live only in this static in-memory map, keyed by entity name and then id, so they
	 * vanish when the process ends, unlike the platform, which keeps them in its database.
	 */
	private static final Map<String, Map<Long, DynamicObject>> TABLES = new HashMap<>();
	private static long lastId;

	public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters) {
		List<DynamicObject> found = new ArrayList<>();
		for (DynamicObject row : table(entityName).values()) {
			if (matches(row, filters)) {
				DynamicObject copy = copy(row);
				if (selectProperties != null) {
					copy.keySet().retainAll(Arrays.asList(("id," + selectProperties).split(",")));
				}
				found.add(copy);
			}
		}
		return found.toArray(new DynamicObject[0]);
	}

	public static void save(DynamicObject[] objs) {
		for (DynamicObject obj : objs) {
			if (obj.getLong("id") == 0) {
				obj.set("id", lastId + 1);
			}
			lastId = Math.max(lastId, obj.getLong("id"));
			table(obj.getEntityName()).put(obj.getLong("id"), copy(obj));
		}
	}

	public static void delete(String entityName, QFilter[] filters) {
		table(entityName).values().removeIf(row -> matches(row, filters));
	}

	private static Map<Long, DynamicObject> table(String entityName) {
		return TABLES.computeIfAbsent(entityName, name -> new LinkedHashMap<>());
	}

	private static DynamicObject copy(DynamicObject row) {
		DynamicObject copy = new DynamicObject(row.getEntityName());
		copy.putAll(row);
		return copy;
	}

	private static boolean matches(DynamicObject row, QFilter[] filters) {
		return Arrays.stream(filters).allMatch(filter -> filter.test(row));
	}
}
