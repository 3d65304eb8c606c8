// Stand-in for HR coordination: screens change records.
package kd.hr.hbp.business.coordination.api.ext;

import kd.bos.dataentity.entity.DynamicObject;

public interface CoordBizBeforeGenerateHandler {

	boolean canGenerate(DynamicObject chgRecord);
}
