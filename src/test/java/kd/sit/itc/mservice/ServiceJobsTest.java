/*
 * The module's jobs, each called as its host calls it.
 */
package kd.sit.itc.mservice;

import static com.google.common.collect.ImmutableMap.of;
import static java.util.Arrays.asList;
import static kd.bos.host.HostExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.kdtx.sdk.api.EventualConsistencyService;
import kd.sit.itc.common.model.TaxTaskGuideStepCaseInfo;
import kd.sit.itc.mservice.coordination.ItcEmployeeCoordBizService;
import kd.sit.itc.mservice.listener.TaxDataSrcStatusBatchListenerService;
import kd.sit.itc.mservice.listener.batch.*;
import kd.sit.sitbp.common.entity.*;
import kd.sit.sitbp.common.util.BatchResult;
import org.junit.jupiter.api.Test;

class ServiceJobsTest {

	private final ItcTaxFileApiServiceImpl api = new ItcTaxFileApiServiceImpl();
	/**
	 * Every query below asks only for number, so each expected row is a one-entry map.
	 */
	private final Set<String> number = Collections.singleton("number");

	@Test
	void taxFileJobs() {
		// a: employee 1, unit 7, enabled by default, starting at 100.
		Long a = (Long) api.saveTaxFile(of("employee", 1L, "taxunit", 7L, "number", "A", "startdate", new Date(100))).get("data");
		// b: employee 1, unit 8, disabled by its enable of "0".
		Long b = (Long) api.saveTaxFile(of("employee", 1L, "taxunit", 8L, "number", "B", "enable", "0")).get("data");
		// Updating a keeps id a with number A2 and keeps the old number A in a history version.
		api.saveTaxFile(of("id", a, "number", "A2"));
		// c: employee 2, dated 10 to 50, so it ends before the test period.
		Long c = (Long) api.saveTaxFile(of("employee", 2L, "taxunit", 7L, "startdate", new Date(10), "enddate", new Date(50))).get("data");
		List<Long> ids = asList(a, b, b + 1); // b + 1: the history version of a

		// Only a qualifies, since b is disabled and b + 1 is a history version.
		assertEquals(of(a, of("number", "A2")), api.findTaxFiles(ids, number, false, false).get("data"));
		// With stopped and history files included, all three come back, and the history copy is
		// still numbered A.
		assertEquals(of(a, of("number", "A2"), b, of("number", "B"), b + 1, of("number", "A")), api.findTaxFiles(ids, number, true, true).get("data"));
		// The grouped lookup includes disabled b but leaves out history b + 1.
		assertEquals(of("g", of(a, of("number", "A2"), b, of("number", "B"))), api.findPropOfTaxFile(of("g", new HashSet<>(ids)), of("g", number)));
		// Employee 1 has a and b, and excluding a leaves b.
		assertEquals(of(b, of("number", "B")), api.findTaxFilesOfEmployee(1L, number, true, Collections.singleton(a)).get("data"));
		// Each file is its own boid, so employee 1 maps to a and b.
		assertEquals(of(1L, asList(a, b)), api.queryTaxFileBoByEmp(of("employees", asList(1L))).get("data"));
		// In the period 100 to 200, a starts at 100 with no end and matches, while c ended at 50.
		assertEquals(of(a, of("number", "A2")), api.matchCalTaxFiles(asList(a, c), new TaxPeriodEntity(new Date(100), new Date(200)), number).get("data"));

		Object salaryFile = save(row("hsas_salaryfile", "employee", 1L)).get("id");
		// a shares the salary file's employee 1, while c belongs to employee 2.
		assertEquals(true, api.validateSalaryTaxFileRel(of("salaryfile", salaryFile, "taxfile", a)).get("success"));
		assertEquals(false, api.validateSalaryTaxFileRel(of("salaryfile", salaryFile, "taxfile", c)).get("success"));
		Map<String, Object> keys = of("employee", 1L, "taxunit", 7L);
		// Edit status 0 skips no file, so a, the current file for employee 1 and unit 7, is found;
		// the null taxFile is never read.
		assertEquals(of("id", a, "number", "A2"), api.loadTaxFileKeyInfo(keys, null, 0).get("data"));
		// A history row whose boid is a excludes a itself, leaving no other file for those keys.
		assertNull(api.loadTaxFileKeyInfoByVid(keys, row("", "id", b + 1, "boid", a), 1).get("data"));

		// Both current files of employee 1, a and disabled b, are updated.
		assertEquals(2, api.synTaxFileData(of("employee", 1L, "number", "S")).get("data"));
		// includeStop is needed because b is disabled.
		assertEquals(of("number", "S"), api.findTaxFile(b, number, true).get("data"));
	}

	@Test
	void taxTaskJob() {
		Object template = save(row("itc_taxtasktpl", "taxunit", 21L, "name", "T")).get("id");
		save(row("itc_taxtasktpl", "taxunit", 22L));
		TaxTaskServiceImpl service = new TaxTaskServiceImpl();
		// Period 5 over units 21 and 22 creates one task per template.
		List<?> tasks = (List<?>) service.creatTaxTaskByTaxTaskTpl(5L, asList(21L, 22L)).get("data");
		// The first task carries the template's unit, id and name.
		assertEquals(of("taxperiod", 5L, "taxunit", 21L, "taxtasktpl", template, "name", "T", "id", tasks.get(0)), load(row("itc_taxtask", "id", tasks.get(0))));
		// A second call finds both tasks already made and creates none.
		assertEquals(asList(), service.creatTaxTaskByTaxTaskTpl(5L, asList(21L, 22L)).get("data"));
	}

	@Test
	void coordinationJobs() {
		ItcEmployeeCoordBizService service = new ItcEmployeeCoordBizService();
		DynamicObject salaryFile = save(row("hsas_salaryfile", "employee", 31L));
		DynamicObject bill = row("", "id", 9100L, "employee", 31L, "taxunit", 7L);
		// Saving the bill creates a tax file for employee 31 and unit 7.
		Object file = service.saveBizObject(bill).get("data");
		// Expects the employee's salary file to point at the new file afterwards.
		assertEquals(file, load(salaryFile).get("taxfile"));
		assertEquals(of("taxunit", 7L, "id", file), service.matchExistBizObjectProp(bill, of("itc_taxfile", asList("taxunit"))).get("itc_taxfile").get(0));
		List<DynamicObject> records = asList(row("", "employee", 31L, "taxunit", 7L), row("", "employee", 31L, "taxunit", 8L));
		// The first record already has a current file in unit 7, so only the unit 8 record
		// remains.
		assertEquals(records.subList(1, 2), service.beforeGenerate(records).get("data"));
		bill.set("group", "9990_S");
		// With group set, the next call is expected to return 1, the number of files carrying bill
		// id 9100, and afterwards no file matches the bill's employee and unit.
		assertEquals(1, service.saveBizObject(bill).get("data"));
		assertEquals(asList(), service.matchExistBizObject(bill, asList("itc_taxfile")).get("itc_taxfile"));
	}

	@Test
	void guideStepJobs() throws Exception {
		EventualConsistencyService[] services = {new LockStatusListenerService(), new TaxDataBasicBatchListenerService(),
				new TaxDataSrcStatusBatchListenerService(), new SalaryDataStatusBatchListenerService(), new TaxTaskStatusBatchListenerService()};
		// The field each service is expected to write, in the same order as services.
		String[] fields = {"lockstatus", "datastatus", "datastatus", "taxstatus", "taskstatus"};
		List<Object> marked = new ArrayList<>();
		// Declared outside the loop so the last round's rows can still be checked after it.
		DynamicObject[] rows = {};
		for (int i = 0; i < services.length; i++) {
			// Rows 0 and 1 succeed, row 2 fails; a row's source is the next row.
			rows = new DynamicObject[]{save(row("itc_taxtask")), save(row("itc_taxtask")), save(row("itc_taxtask"))};
			BatchResult<DynamicObject> data = new BatchResult<>();
			data.getSuccessDataList().addAll(asList(rows[0], rows[1]));
			data.getFailDataList().add(rows[2]);
			// Every value goes through param, which stores it Base64-serialized; row 0 serves as
			// the task and row 2 as the op record.
			services[i].execute(param("data", data, "srcDataMap", of(rows[0].getLong("id"), asList(rows[1]), rows[1].getLong("id"), asList(rows[2])),
					"taxTaskOpRecord", rows[2], "taxTaskEntity", new TaxTaskEntity(rows[0].getLong("id")), "caseInfo", new TaxTaskGuideStepCaseInfo("S", "9")), null);
			for (DynamicObject row : rows) {
				marked.add(load(row).get(fields[i]));
			}
		}
		// Three values per service: the status services mark rows 0 and 1, the salary-data service
		// marks their sources 1 and 2, and the task service marks only task row 0.
		assertEquals(asList("9", "9", null, "9", "9", null, "9", "9", null, null, "9", "9", "9", null, null), marked);
		// From the last round, the task took step S and the op record counted 2 successes and 1
		// failure.
		assertEquals(asList("S", 2, 1), asList(load(rows[0]).get("step"), load(rows[2]).get("successcount"), load(rows[2]).get("failcount")));
	}
}
