/*
 * Salary-data step: the successful rows' source rows take the taxstatus.
 */
package kd.sit.itc.business.taxtaskguide.listener;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sit.itc.common.model.TaxTaskGuideStepCaseInfo;
import kd.sit.sitbp.common.entity.TaxTaskEntity;
import kd.sit.sitbp.common.util.BatchResult;

public class SalaryDataStatusBatchListener {

	/**
	 * Marks the source rows of each successful row, not the rows themselves; a row with no entry
	 * in srcDataMap adds nothing. For example, successes 0 and 1 with sources 1 and 2 mark rows 1
	 * and 2, while failed rows' sources stay untouched.
	 */
	public void afterBatchOperation(BatchResult<DynamicObject> data, Map<Long, List<DynamicObject>> srcDataMap,
			DynamicObject taxTaskOpRecord, TaxTaskEntity taxTaskEntity, TaxTaskGuideStepCaseInfo caseInfo) {
		List<DynamicObject> srcRows = new ArrayList<>();
		for (DynamicObject row : data.getSuccessDataList()) {
			srcRows.addAll(srcDataMap.getOrDefault(row.getLong("id"), Collections.emptyList()));
		}
		TaxDataSrcStatusBatchListener.saveStatus(srcRows, "taxstatus", caseInfo.getStatus());
	}
}
