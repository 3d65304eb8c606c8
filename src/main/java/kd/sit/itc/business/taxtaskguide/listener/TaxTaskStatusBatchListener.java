/*
 * Tax-task step: the task's step and status, the op record's counts.
 */
package kd.sit.itc.business.taxtaskguide.listener;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.sit.itc.common.model.TaxTaskGuideStepCaseInfo;
import kd.sit.sitbp.common.entity.TaxTaskEntity;
import kd.sit.sitbp.common.util.BatchResult;

public class TaxTaskStatusBatchListener {

	public void afterBatchOperation(BatchResult<DynamicObject> data, Map<Long, List<DynamicObject>> srcDataMap,
			DynamicObject taxTaskOpRecord, TaxTaskEntity taxTaskEntity, TaxTaskGuideStepCaseInfo caseInfo) {
		// The task is found by the entity's id and must exist, because a load with no result makes
		// [0] throw ArrayIndexOutOfBoundsException.
		DynamicObject task = BusinessDataServiceHelper.load("itc_taxtask", null, new QFilter[]{new QFilter("id", "=", taxTaskEntity.getId())})[0];
		task.set("step", caseInfo.getStepNumber());
		task.set("taskstatus", caseInfo.getStatus());
		// Counts are the two list sizes, so 2 successes and 1 failure store 2 and 1; the task and
		// the op record are then saved together in one call.
		taxTaskOpRecord.set("successcount", data.getSuccessDataList().size());
		taxTaskOpRecord.set("failcount", data.getFailDataList().size());
		BusinessDataServiceHelper.save(new DynamicObject[]{task, taxTaskOpRecord});
	}
}
