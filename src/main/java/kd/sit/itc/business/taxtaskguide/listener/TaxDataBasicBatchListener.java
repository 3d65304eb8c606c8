/*
 * Basic tax-data step: the successful rows take the datastatus.
 */
package kd.sit.itc.business.taxtaskguide.listener;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sit.itc.common.model.TaxTaskGuideStepCaseInfo;
import kd.sit.sitbp.common.entity.TaxTaskEntity;
import kd.sit.sitbp.common.util.BatchResult;

public class TaxDataBasicBatchListener {

	/**
	 * Subclasses choose the field to write; LockStatusListener returns lockstatus.
	 */
	protected String statusField() {
		return "datastatus";
	}

	/**
	 * Only successful rows take the case's status; failed rows are neither set nor saved.
	 */
	public void afterBatchOperation(BatchResult<DynamicObject> data, Map<Long, List<DynamicObject>> srcDataMap,
			DynamicObject taxTaskOpRecord, TaxTaskEntity taxTaskEntity, TaxTaskGuideStepCaseInfo caseInfo) {
		TaxDataSrcStatusBatchListener.saveStatus(data.getSuccessDataList(), statusField(), caseInfo.getStatus());
	}
}
