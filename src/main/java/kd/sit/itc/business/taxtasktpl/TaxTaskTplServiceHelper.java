/*
 * Makes a period's tax tasks from the tax units' templates.
 */
package kd.sit.itc.business.taxtasktpl;

import static kd.sit.itc.common.util.ServiceResult.*;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class TaxTaskTplServiceHelper {

	/**
	 * Null taxTaskTplIds means every template of the given units; a non-null collection narrows to
	 * those ids, so an empty one matches none.
	 */
	public static Map<String, Object> createTaxTaskByTaxTpl(Long taxPeriodId, Collection<Long> taxUnitIds, Collection<Long> taxTaskTplIds) {
		if (taxUnitIds == null || taxUnitIds.isEmpty()) {
			return fail("tax units are required");
		}
		QFilter units = new QFilter("taxunit", "in", taxUnitIds);
		QFilter[] filters = taxTaskTplIds == null ? new QFilter[]{units} : new QFilter[]{units, new QFilter("id", "in", taxTaskTplIds)};
		List<Long> taskIds = new ArrayList<>();
		for (DynamicObject tpl : BusinessDataServiceHelper.load("itc_taxtasktpl", "taxunit,name", filters)) {
			// A template that already has a task for this period is skipped, so a repeated call
			// creates nothing and returns an empty list.
			QFilter[] existing = {new QFilter("taxperiod", "=", taxPeriodId), new QFilter("taxtasktpl", "=", tpl.get("id"))};
			if (BusinessDataServiceHelper.load("itc_taxtask", "id", existing).length > 0) {
				continue;
			}
			DynamicObject task = new DynamicObject("itc_taxtask");
			task.set("taxperiod", taxPeriodId);
			task.set("taxunit", tpl.get("taxunit"));
			task.set("taxtasktpl", tpl.get("id"));
			// The task copies the template's unit, id and name; a template without a name gives a
			// task whose name is null.
			task.set("name", tpl.get("name"));
			BusinessDataServiceHelper.save(new DynamicObject[]{task});
			// The id is read only after save, since the new row has none before it.
			taskIds.add(task.getLong("id"));
		}
		return success(taskIds);
	}
}
