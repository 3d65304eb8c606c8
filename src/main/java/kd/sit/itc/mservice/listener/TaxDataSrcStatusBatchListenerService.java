/*
 * Runs as an eventual-consistency step for the tax data source status: it decodes four
 * Base64-serialized values from a CommonParam and hands them to a fresh
 * TaxDataSrcStatusBatchListener's afterOperation. Unlike the batch services, it carries no
 * source-data map and does not extend TaxDataListenerBaseService.
 */
package kd.sit.itc.mservice.listener;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.kdtx.common.CommonParam;
import kd.bos.kdtx.common.invoke.DtxResponse;
import kd.bos.kdtx.sdk.api.EventualConsistencyService;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.sit.itc.business.taxtaskguide.listener.TaxDataSrcStatusBatchListener;
import kd.sit.itc.common.model.TaxTaskGuideStepCaseInfo;
import kd.sit.sitbp.common.entity.TaxTaskEntity;
import kd.sit.sitbp.common.util.BatchResult;

public class TaxDataSrcStatusBatchListenerService extends EventualConsistencyService {

    private static final Log logger = LogFactory.getLog(TaxDataSrcStatusBatchListenerService.class);

    @Override
    public DtxResponse execute(Object param, Object lastReturn) throws Exception {
        logger.info("TaxDataSrcStatusBatchListenerService execute start...");
        // A null param is logged and ends the step early with a null response, so no listener
        // runs.
        if (param == null) {
            logger.info("TaxDataSrcStatusBatchListenerService param is null.");
            return null;
        }
        CommonParam commonParam = (CommonParam) param;
        // Each value is read by key and deserialized on its own; if a decoded object has a
        // different type, the cast throws ClassCastException, which leaves execute through its
        // throws clause.
        BatchResult<DynamicObject> data = (BatchResult<DynamicObject>) SerializationUtils.deSerializeFromBase64(commonParam.getString("data"));
        DynamicObject taxTaskOpRecord = (DynamicObject) SerializationUtils.deSerializeFromBase64(commonParam.getString("taxTaskOpRecord"));
        TaxTaskEntity taxTaskEntity = (TaxTaskEntity) SerializationUtils.deSerializeFromBase64(commonParam.getString("taxTaskEntity"));
        TaxTaskGuideStepCaseInfo caseInfo = (TaxTaskGuideStepCaseInfo) SerializationUtils.deSerializeFromBase64(commonParam.getString("caseInfo"));

        new TaxDataSrcStatusBatchListener().afterOperation(data, taxTaskOpRecord, taxTaskEntity, caseInfo);

        logger.info("TaxDataSrcStatusBatchListenerService execute end...");
        // Returns null on success as well, so callers get no response object either way.
        return null;
    }
}
