// Stand-in for the tax library's tax-file API.
package kd.sit.sitbp.common.api;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sit.sitbp.common.entity.TaxPeriodEntity;

public interface TaxFileApiService {

	Map<String, Object> saveTaxFile(Map<String, Object> params);

	Map<String, Object> synTaxFileData(Map<String, Object> params);

	Map<String, Object> findTaxFiles(List<Long> taxFileIds, Set<String> props, boolean includeStop, boolean useHis);

	Map<String, Object> findPropOfTaxFile(Map<String, Object> params);

	Map<String, Object> findTaxFilesOfEmployee(long employeeId, Set<String> props, boolean includeStop, Set<Long> excludeFiles);

	Map<String, Object> validateSalaryTaxFileRel(Map<String, Object> params);

	Map<String, Object> loadTaxFileKeyInfo(Map<String, Object> relateIds, DynamicObject taxFile, int editStatus);

	Map<String, Object> matchCalTaxFiles(List<Long> taxFileIds, TaxPeriodEntity taxPeriodEntity, Set<String> props);

	Map<String, Map<Long, Map<String, Object>>> findPropOfTaxFile(Map<String, Set<Long>> idGroup, Map<String, Set<String>> propGroup);

	Map<String, Object> loadTaxFileKeyInfoByVid(Map<String, Object> relateIds, DynamicObject taxFile, int editStatus);

	Map<String, Object> findTaxFile(long taxFileId, Set<String> props, boolean includeStop);

	Map<String, Object> queryTaxFileBoByEmp(Map<String, Object> param);

	Map<String, Object> syncTaxFile(Map<String, Object> map);

	Map<String, Object> syncTaxFileRollback(Map<String, Object> map);
}
