/*
 * Handles the basic tax-data step of a batched tax-data operation: after
 * TaxDataListenerBaseService decodes the payload, all five values pass unchanged to a new
 * TaxDataBasicBatchListener, created per call so no listener state carries between executions.
 */
package kd.sit.itc.mservice.listener.batch;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sit.itc.business.taxtaskguide.listener.TaxDataBasicBatchListener;
import kd.sit.itc.common.model.TaxTaskGuideStepCaseInfo;
import kd.sit.sitbp.common.entity.TaxTaskEntity;
import kd.sit.sitbp.common.util.BatchResult;

public class TaxDataBasicBatchListenerService extends TaxDataListenerBaseService {
    @Override
    protected void afterBatchOperation(BatchResult<DynamicObject> data, Map<Long, List<DynamicObject>> srcDataMap,
                                       DynamicObject taxTaskOpRecord, TaxTaskEntity taxTaskEntity, TaxTaskGuideStepCaseInfo caseInfo) {
        new TaxDataBasicBatchListener().afterBatchOperation(data, srcDataMap, taxTaskOpRecord, taxTaskEntity, caseInfo);
    }
}
