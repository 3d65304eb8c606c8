/*
 * Makes tax tasks from templates.
 */
package kd.sit.itc.mservice.api;

import java.util.*;

public interface ITaxTaskService {

	Map<String, Object> creatTaxTaskByTaxTaskTpl(Long taxPeriodId, Collection<Long> taxUnitIds);
}
