// Stand-in for HR coordination's pre-generation check.
package kd.hr.hbp.business.coordination.api.ext;

import kd.bos.dataentity.entity.DynamicObject;

public interface CoordBizBeforeGenerateHandler {

	boolean canGenerate(DynamicObject chgRecord);
}
