/*
 * Tax-data source step: the successful rows take the datastatus.
 */
package kd.sit.itc.business.taxtaskguide.listener;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.sit.itc.common.model.TaxTaskGuideStepCaseInfo;
import kd.sit.sitbp.common.entity.TaxTaskEntity;
import kd.sit.sitbp.common.util.BatchResult;

public class TaxDataSrcStatusBatchListener {

	/**
	 * Same effect as TaxDataBasicBatchListener with datastatus, through the shorter signature that
	 * has no source map.
	 */
	public void afterOperation(BatchResult<DynamicObject> data, DynamicObject taxTaskOpRecord, TaxTaskEntity taxTaskEntity,
			TaxTaskGuideStepCaseInfo caseInfo) {
		saveStatus(data.getSuccessDataList(), "datastatus", caseInfo.getStatus());
	}

	/**
	 * Shared by the other listeners: sets one field to the same status on every row and saves them
	 * all in one call; an empty list still makes one save, with an empty array.
	 */
	static void saveStatus(List<DynamicObject> rows, String statusField, String status) {
		for (DynamicObject row : rows) {
			row.set(statusField, status);
		}
		BusinessDataServiceHelper.save(rows.toArray(new DynamicObject[0]));
	}
}
