/*
 * Maps employees to the boids of their current tax files.
 */
package kd.sit.itc.business.taxfile;

import static kd.sit.itc.common.util.ServiceResult.*;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class TaxFileQueryServiceHelper {

	/**
	 * Maps each employee to the boids of its current files, disabled ones included, in load order;
	 * employees without a current file get no key, so employee 1 with files a and b maps to [a,
	 * b].
	 */
	public static Map<String, Object> queryTaxFileBoByEmp(Map<String, Object> param) {
		Collection<?> employees = (Collection<?>) param.get("employees");
		if (employees == null || employees.isEmpty()) {
			return fail("employees are required");
		}
		Map<Long, List<Long>> boIds = new HashMap<>();
		for (DynamicObject file : BusinessDataServiceHelper.load(ItcTaxFileServiceImpl.TAX_FILE, "employee,boid",
				new QFilter[]{new QFilter("employee", "in", employees), ItcTaxFileServiceImpl.CURRENT})) {
			// Several files of one employee, such as one per tax unit, collect into one list.
			boIds.computeIfAbsent(file.getLong("employee"), employee -> new ArrayList<>()).add(file.getLong("boid"));
		}
		return success(boIds);
	}
}
