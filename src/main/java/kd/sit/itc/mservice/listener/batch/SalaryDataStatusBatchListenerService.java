/*
 * Handles the salary-data status step of a batched tax-data operation: once
 * TaxDataListenerBaseService has decoded the payload, all five values go unchanged to a new
 * SalaryDataStatusBatchListener, built per call so no listener state survives between executions.
 */
package kd.sit.itc.mservice.listener.batch;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sit.itc.business.taxtaskguide.listener.SalaryDataStatusBatchListener;
import kd.sit.itc.common.model.TaxTaskGuideStepCaseInfo;
import kd.sit.sitbp.common.entity.TaxTaskEntity;
import kd.sit.sitbp.common.util.BatchResult;

public class SalaryDataStatusBatchListenerService extends TaxDataListenerBaseService {

    @Override
    protected void afterBatchOperation(BatchResult<DynamicObject> data, Map<Long, List<DynamicObject>> srcDataMap,
                                       DynamicObject taxTaskOpRecord, TaxTaskEntity taxTaskEntity, TaxTaskGuideStepCaseInfo caseInfo) {
        new SalaryDataStatusBatchListener().afterBatchOperation(data, srcDataMap, taxTaskOpRecord, taxTaskEntity, caseInfo);
    }

}
