/*
 * Creates tax tasks for one tax period and several tax units from task templates, delegating to
 * TaxTaskTplServiceHelper with null as its third argument.
 */
package kd.sit.itc.mservice;

import java.util.Collection;
import java.util.Map;

import kd.sit.itc.business.taxtasktpl.TaxTaskTplServiceHelper;
import kd.sit.itc.mservice.api.ITaxTaskService;

public class TaxTaskServiceImpl implements ITaxTaskService {

    @Override
    public Map<String, Object> creatTaxTaskByTaxTaskTpl(Long taxPeriodId, Collection<Long> taxUnitIds) {
        return TaxTaskTplServiceHelper.createTaxTaskByTaxTpl(taxPeriodId, taxUnitIds, null);
    }
}
