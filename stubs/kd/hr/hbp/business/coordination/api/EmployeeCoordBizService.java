// Stand-in for HR coordination's business service.
package kd.hr.hbp.business.coordination.api;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.coordination.api.ext.*;
import kd.hr.hbp.business.coordination.model.CoordBizContext;

public interface EmployeeCoordBizService {

	Map<String, List<DynamicObject>> matchExistBizObject(DynamicObject verifBill, List<String> entityList);

	Map<String, Object> saveBizObject(DynamicObject verifBill);

	Map<String, Object> beforeGenerate(List<DynamicObject> chgRecords);

	Map<String, List<QFilter>> matchFilesForField(List<String> fullFieldKeys, Long orgId, String ctrlStrategy);

	Map<String, Object> revokeValidate(Long chgRecordId);

	CoordBizContext defaultBizContext(DynamicObject verifBill);

	CoordBizOldMatcher defaultMatcher();

	String bizObjectNumber();

	String sceneNumber();

	String coordAppId();

	String coordCloudId();

	default CoordBizOldMatcher newMatcher(DynamicObject verifBill) {
		return defaultMatcher();
	}

	default CoordBizContext newBizContext(DynamicObject verifBill) {
		return defaultBizContext(verifBill);
	}

	default CoordBizBeforeGenerateHandler newBeforeGenerateHandler() {
		return null;
	}

	default CoordBizFieldFilterGenerator newFieldFilterGenerator() {
		return null;
	}
}
