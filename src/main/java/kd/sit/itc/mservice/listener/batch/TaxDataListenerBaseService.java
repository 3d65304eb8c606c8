/*
 * Defines the shared eventual-consistency step for batched tax-data listeners. execute decodes
 * five Base64-serialized values from a CommonParam and passes them to afterBatchOperation. Each
 * subclass implements that hook by forwarding to its own listener. Subclasses therefore only
 * choose the listener, while the null check, decoding and logging live here.
 */
package kd.sit.itc.mservice.listener.batch;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.kdtx.common.CommonParam;
import kd.bos.kdtx.common.invoke.CommonDtxResponse;
import kd.bos.kdtx.sdk.api.EventualConsistencyService;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.sit.itc.common.model.TaxTaskGuideStepCaseInfo;
import kd.sit.sitbp.common.entity.TaxTaskEntity;
import kd.sit.sitbp.common.util.BatchResult;

public abstract class TaxDataListenerBaseService extends EventualConsistencyService {

    private static final Log logger = LogFactory.getLog(TaxDataListenerBaseService.class);

    @Override
    public CommonDtxResponse execute(Object param, Object lastReturn) throws Exception {
        logger.info("TaxDataListenerBaseService execute start...");
        // A null param is logged and returns null before any subclass hook runs.
        if (param == null) {
            logger.info("TaxDataListenerBaseService param is null.");
            return null;
        }
        CommonParam commonParam = (CommonParam) param;
        BatchResult<DynamicObject> data = (BatchResult<DynamicObject>) SerializationUtils.deSerializeFromBase64(commonParam.getString("data"));
        // The source-data map groups record lists under Long keys and, like the other values, is
        // decoded by key with an unchecked cast, so a wrong element type surfaces only when the
        // listener reads it.
        Map<Long, List<DynamicObject>> srcDataMap = (Map<Long, List<DynamicObject>>) SerializationUtils.deSerializeFromBase64(commonParam.getString("srcDataMap"));
        DynamicObject taxTaskOpRecord = (DynamicObject) SerializationUtils.deSerializeFromBase64(commonParam.getString("taxTaskOpRecord"));
        TaxTaskEntity taxTaskEntity = (TaxTaskEntity) SerializationUtils.deSerializeFromBase64(commonParam.getString("taxTaskEntity"));
        TaxTaskGuideStepCaseInfo caseInfo = (TaxTaskGuideStepCaseInfo) SerializationUtils.deSerializeFromBase64(commonParam.getString("caseInfo"));

        afterBatchOperation(data, srcDataMap, taxTaskOpRecord, taxTaskEntity, caseInfo);

        logger.info("TaxDataListenerBaseService execute end...");
        // The response is null whether or not the subclass did any work.
        return null;
    }

    /**
     * Called exactly once per execute, after all five values are decoded; the signature allows
     * only unchecked exceptions, and those propagate out of execute.
     */
    protected abstract void afterBatchOperation(BatchResult<DynamicObject> data, Map<Long, List<DynamicObject>> srcDataMap,
                                                DynamicObject taxTaskOpRecord, TaxTaskEntity taxTaskEntity, TaxTaskGuideStepCaseInfo caseInfo);
}
