// Stand-in for HR coordination's matcher.
package kd.hr.hbp.business.coordination.api.ext;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public interface CoordBizOldMatcher {

	List<QFilter> match(DynamicObject verifBill, String entityNumber);
}
