// Stand-in for HR coordination's field filters.
package kd.hr.hbp.business.coordination.api.ext;

import java.util.*;

import kd.bos.orm.query.QFilter;

public interface CoordBizFieldFilterGenerator {

	List<QFilter> generate(String fullFieldKey, Long orgId, String ctrlStrategy);

	enum Default implements CoordBizFieldFilterGenerator {
		DEFAULT;

		@Override
		public List<QFilter> generate(String fullFieldKey, Long orgId, String ctrlStrategy) {
			return Collections.singletonList(new QFilter("org", "=", orgId));
		}
	}
}
