/*
 * A bill's tax files: its employee's current ones in its tax unit.
 */
package kd.sit.itc.business.taxfile.impl.coordination;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.coordination.api.ext.CoordBizOldMatcher;
import kd.sit.itc.business.taxfile.ItcTaxFileServiceImpl;

public class DefaultTaxFileOldMatcher implements CoordBizOldMatcher {

	/**
	 * entityNumber is ignored, so every entity gets the same filters: the bill's employee and tax
	 * unit, current version, enabled or not; beforeGenerate uses this to tell whether a file
	 * already exists.
	 */
	@Override
	public List<QFilter> match(DynamicObject verifBill, String entityNumber) {
		return Arrays.asList(new QFilter("employee", "=", verifBill.get("employee")),
				new QFilter("taxunit", "=", verifBill.get("taxunit")), ItcTaxFileServiceImpl.CURRENT);
	}
}
