// Stand-in for HR coordination's save handler.
package kd.hr.hbp.business.coordination.api.ext;

import kd.bos.dataentity.entity.DynamicObject;

public interface CoordBizSaveHandler {

	void handle(DynamicObject verifBill, DynamicObject bizObject);
}
