// Stand-in for the host: runs each service on a few records and prints the results.
package kd.bos.host;

import java.io.IOException;
import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.kdtx.common.CommonParam;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.sit.itc.common.model.TaxTaskGuideStepCaseInfo;
import kd.sit.itc.mservice.*;
import kd.sit.itc.mservice.coordination.ItcEmployeeCoordBizService;
import kd.sit.itc.mservice.listener.batch.LockStatusListenerService;
import kd.sit.sitbp.common.entity.TaxTaskEntity;
import kd.sit.sitbp.common.util.BatchResult;

public class HostExample {

	public static void main(String[] args) throws Exception {
		ItcTaxFileApiServiceImpl taxFileApi = new ItcTaxFileApiServiceImpl();
		List<Long> files = Arrays.asList((Long) taxFileApi.saveTaxFile(row("", "employee", 1001L, "taxunit", 10L)).get("data"),
				(Long) taxFileApi.saveTaxFile(row("", "employee", 1002L, "taxunit", 10L)).get("data"));
		System.out.println("tax files: " + taxFileApi.findTaxFiles(files, Collections.singleton("employee"), false, false));
		save(row("itc_taxtasktpl", "taxunit", 10L, "name", "Monthly withholding"));
		System.out.println("tax tasks: " + new TaxTaskServiceImpl().creatTaxTaskByTaxTaskTpl(202612L, Arrays.asList(10L)));
		System.out.println("coordination: " + new ItcEmployeeCoordBizService().saveBizObject(row("bill", "id", 9001L, "employee", 1003L, "taxunit", 10L)));
		BatchResult<DynamicObject> data = new BatchResult<>();
		data.getSuccessDataList().add(save(row("itc_taxdata")));
		new LockStatusListenerService().execute(param("data", data, "srcDataMap", new HashMap<>(), "taxTaskOpRecord", row("op"),
				"taxTaskEntity", new TaxTaskEntity(null), "caseInfo", new TaxTaskGuideStepCaseInfo("lock", "1")), null);
		System.out.println("lock-status step: " + load(data.getSuccessDataList().get(0)));
	}

	public static DynamicObject row(String entityName, Object... propsAndValues) {
		DynamicObject row = new DynamicObject(entityName);
		for (int i = 0; i < propsAndValues.length; i += 2) {
			row.set((String) propsAndValues[i], propsAndValues[i + 1]);
		}
		return row;
	}

	public static DynamicObject save(DynamicObject row) {
		BusinessDataServiceHelper.save(new DynamicObject[]{row});
		return row;
	}

	public static DynamicObject load(DynamicObject row) {
		return BusinessDataServiceHelper.load(row.getEntityName(), null, new QFilter[]{new QFilter("id", "=", row.get("id"))})[0];
	}

	public static CommonParam param(Object... keysAndValues) throws IOException {
		CommonParam param = new CommonParam();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			param.put((String) keysAndValues[i], SerializationUtils.serializeToBase64(keysAndValues[i + 1]));
		}
		return param;
	}
}
