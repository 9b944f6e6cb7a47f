/*
 * Manages scenarios: creating them, editing base info, process XML, ability lists and tags,
 * changing status, and linking them to tenants. It also lists scenarios with optional filters and
 * paging, browses branch catalogs, and zips the SDK jars that a scenario's abilities use.
 * Single-scenario operations load the row through scenario(), which treats missing or deleted
 * scenarios as not found, then change the bean and persist it through save, which stamps the done
 * date. Listings build SQL and run it through page, which pads search and tags with % and returns
 * rows plus a total. Results are built with Answers: "1" on success, "0" with a message otherwise.
 */
package com.jalnovia.bp.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;
import com.jalnovia.bp.service.interfaces.IScenarioSV;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.bp.utils.ftp.FtpUtil;
import com.jalnovia.opcf.scenariocatalog.bo.BoScenarioInfoBean;
import com.jalnovia.opcf.scenariocatalog.bo.BoScenarioInfoEngine;
import com.jalnovia.opcf.scenariocatalog.dao.interfaces.IScenarioCatalogDAO;
import com.jalnovia.opcf.scenariocatalog.dao.interfaces.IScenarioDAO;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.lang.StringUtils;

/**
 * 场景：BP_SCENARIO（STATUS 0已删除、1下线、2上线，CATALOG_ID为所在场景目录），其能力BP_SCENARIO_ABILITY，
 * 租户关系BP_TENANT_SCENARIO，分支场景目录BP_SCENARIO_CATALOG及其场景BP_CATALOG_SCENARIOS
 */
public class ScenarioSVImpl implements IScenarioSV {

	/**
	 * Values of BP_SCENARIO.STATUS. Listings and lookups skip DELETED rows through STATUS <> 0.
	 */
	private static final long DELETED = 0, OFFLINE = 1, ONLINE = 2;

	/**
	 * Uses one named parameter twice. page turns search into %text%, so it matches a substring of
	 * either name or code.
	 */
	private static final String SEARCH = " AND (S.NAME LIKE :search OR S.CODE LIKE :search)";

	/** 场景列表的条件：参数名 -> 条件，参数有值时加上；LIKE的参数两边加% */
	private static final String[][] SCENARIO_FILTERS = {
			{ "tenantId", " AND (S.TENANT_ID = :tenantId OR S.SCENARIO_ID IN (SELECT SCENARIO_ID FROM BP_TENANT_SCENARIO WHERE TENANT_ID = :tenantId))" },
			{ "search", SEARCH }, { "catalogId", " AND S.CATALOG_ID = :catalogId" }, { "status", " AND S.STATUS = :status" },
			{ "tags", " AND S.TAGS LIKE :tags" },
			{ "scenarioCatalogId", " AND S.SCENARIO_ID IN (SELECT SCENARIO_ID FROM BP_CATALOG_SCENARIOS WHERE SCENARIO_CATALOG_ID = :scenarioCatalogId)" },
			{ "abilityId", " AND S.SCENARIO_ID IN (SELECT SCENARIO_ID FROM BP_SCENARIO_ABILITY WHERE ABILITY_ID = :abilityId)" } };

	/**
	 * Both DAOs are fetched from ServiceFactory once per service object.
	 */
	private IScenarioDAO scenarioDAO = (IScenarioDAO) ServiceFactory.getService(IScenarioDAO.class);

	private IScenarioCatalogDAO scenarioCatalogDAO = (IScenarioCatalogDAO) ServiceFactory.getService(IScenarioCatalogDAO.class);

	public Map saveScenario(Map param) throws Exception {
		// Checked before anything is written. The ability codes are validated next, so a rejected
		// request leaves no partial scenario behind.
		if (scenarioDAO.findSenarioByNameAndStatus((String) param.get("name")).length > 0) {
			return Answers.of("0", "场景名称已存在，请确认！");
		}
		List<Long> abilityIds = abilityIds((String) param.get("abilityCodes"));
		if (abilityIds == null) {
			return Answers.of("0", "能力编码不存在，请确认！");
		}
		BoScenarioInfoBean scenario = new BoScenarioInfoBean();
		scenario.setScenarioId(BoScenarioInfoEngine.getNewId());
		scenario.setTenantId(PartTool.getLong(param, "tenantId", 0));
		// New scenarios start OFFLINE and are put online separately through onlineScenario.
		scenario.setStatus(OFFLINE);
		scenario.setVersion("1");
		scenario.setDataStatus("1");
		scenario.setCreateOpId((String) param.get("opId"));
		scenario.setCreateDate(BoScenarioInfoEngine.getSysDate());
		scenario.setProcessXml((String) param.get("processXml"));
		scenario.setCode((String) param.get("code"));
		setBaseInfo(scenario, (String) param.get("name"), (String) param.get("desc"), (String) param.get("authChannels"), param.get("catalogId"),
				(String) param.get("tags"), (String) param.get("opId"));
		// Runs after setBaseInfo has saved the bean, using the new scenario ID.
		saveAbilities(scenario.getScenarioId(), abilityIds);
		Map result = Answers.of("1", "保存成功");
		result.put("SCENARIO_ID", scenario.getScenarioId());
		return result;
	}

	private static void setBaseInfo(BoScenarioInfoBean scenario, String name, String desc, String authChannels, Object catalogId, String tags, String opId)
			throws Exception {
		scenario.setName(name);
		scenario.setDescription(desc);
		scenario.setAuthChannelList(authChannels);
		scenario.set("CATALOG_ID", ObjectUtils.getLongByObj(catalogId));
		scenario.setTags(tags);
		scenario.setOpId(opId);
		// setBaseInfo also persists the bean, so callers set any other fields first; saveScenario
		// sets the XML and code, and updateScenario sets the code, before calling it.
		save(scenario);
	}

	private static void save(BoScenarioInfoBean scenario) throws Exception {
		// Every persist goes through here, so DoneDate records the latest change.
		scenario.setDoneDate(BoScenarioInfoEngine.getSysDate());
		BoScenarioInfoEngine.save(scenario);
	}

	/** 逗号分隔的能力编码对应的能力ID；有编码不在BP_ABILITY中时为null */
	private static List<Long> abilityIds(String abilityCodes) throws Exception {
		List<Long> ids = new ArrayList<Long>();
		// Codes are trimmed, so "A1, A2" looks up "A1" and "A2". A missing or empty string gives
		// an empty list, and saveAbilities then clears all of the scenario's abilities.
		for (String code : StringUtils.split(StringUtils.defaultString(abilityCodes), ",")) {
			Map params = new HashMap();
			params.put("code", code.trim());
			DataContainerInterface[] abilities = UspaExecSqlUtil.query("SELECT ABILITY_ID FROM BP_ABILITY WHERE ABILITY_CODE = :code", params);
			// One unknown code fails the whole list, so callers change no abilities.
			if (abilities == null) {
				return null;
			}
			// When a code matches several rows, the first row's ID is used.
			ids.add(Long.valueOf(abilities[0].getAsString("ABILITY_ID")));
		}
		return ids;
	}

	/** 场景的能力换成abilityIds */
	private static void saveAbilities(long scenarioId, List<Long> abilityIds) throws Exception {
		Map params = new HashMap();
		params.put("scenarioId", scenarioId);
		// Deleting and then reinserting replaces the whole set. params keeps scenarioId while
		// abilityId changes on each insert, and the list order decides the sequence order of the
		// new rows.
		UspaExecSqlUtil.exeSQL("DELETE FROM BP_SCENARIO_ABILITY WHERE SCENARIO_ID = :scenarioId", params);
		for (Long abilityId : abilityIds) {
			params.put("abilityId", abilityId);
			UspaExecSqlUtil.exeSQL("INSERT INTO BP_SCENARIO_ABILITY (SCENARIO_ABILITY_ID, SCENARIO_ID, ABILITY_ID, CREATE_DATE)"
					+ " VALUES (BP_SCENARIO_ABILITY_SEQ.NEXTVAL, :scenarioId, :abilityId, SYSDATE)", params);
		}
	}

	/** 未删除的场景，没有时为null */
	private BoScenarioInfoBean scenario(Object scenarioId) throws Exception {
		Long id = ObjectUtils.getLongByObj(scenarioId);
		// An ID that converts to null skips the DAO. A bean with ID 0 is treated as not found too.
		BoScenarioInfoBean scenario = id == null ? null : scenarioDAO.findSenarioByIdAndStatus(id);
		return scenario == null || scenario.getScenarioId() == 0 ? null : scenario;
	}

	private static Map notFound() {
		return Answers.of("0", "场景不存在，请确认！");
	}

	/** sql的第start至end行（都为-1时为全部）及总行数；参数search、tags两边加% */
	private static Map page(String sql, Map param, int start, int end) throws Exception {
		// Copied so that the % padding does not change the caller's map.
		Map params = new HashMap(param);
		for (String name : new String[] { "search", "tags" }) {
			// Padded even when absent, so a missing value becomes "%%". Where the query always
			// contains the LIKE condition, that matches any non-null value.
			params.put(name, "%" + StringUtils.defaultString(ObjectUtils.getStringByObj(param.get(name))) + "%");
		}
		// Counted with the same SQL and parameters as the page, so total covers all matches.
		int total = UspaExecSqlUtil.queryCount(sql, params);
		return Answers.list(PartTool.getMapsByContainers(UspaExecSqlUtil.query(sql, params, start, end)), total);
	}

	private static final String TENANT_SCENARIOS = "SELECT TS.TENANT_SCENARIO_ID, TS.TENANT_ID, S.SCENARIO_ID, S.CODE, S.NAME, S.DESCRIPTION, S.STATUS, S.TAGS"
			+ " FROM BP_TENANT_SCENARIO TS JOIN BP_SCENARIO S ON S.SCENARIO_ID = TS.SCENARIO_ID WHERE TS.TENANT_ID = :tenantId AND S.STATUS <> 0";

	public Map getTenantScenarioList(Map param) throws Exception {
		// Lists the tenant's linked, non-deleted scenarios. SEARCH is always present here, so a
		// missing search matches every scenario whose name or code is not null.
		return page(TENANT_SCENARIOS + SEARCH + " ORDER BY TS.TENANT_SCENARIO_ID", param, (Integer) param.get("startNum"), (Integer) param.get("endNum"));
	}

	public Map getUnrelatedScenarioList(Map param) throws Exception {
		// Non-deleted scenarios not yet linked to the tenant, to choose new links from.
		return page("SELECT S.SCENARIO_ID, S.CODE, S.NAME, S.DESCRIPTION, S.STATUS, S.TAGS FROM BP_SCENARIO S WHERE S.STATUS <> 0"
				+ " AND S.SCENARIO_ID NOT IN (SELECT SCENARIO_ID FROM BP_TENANT_SCENARIO WHERE TENANT_ID = :tenantId)" + SEARCH + " ORDER BY S.SCENARIO_ID",
				param, (Integer) param.get("startNum"), (Integer) param.get("endNum"));
	}

	public Map getTenantScenarioAbilityList(Map param) throws Exception {
		String sql = "SELECT A.ABILITY_ID, A.ABILITY_CODE, A.ABILITY_NAME, A.STATUS, S.SCENARIO_ID, S.NAME FROM BP_TENANT_SCENARIO TS"
				+ " JOIN BP_SCENARIO S ON S.SCENARIO_ID = TS.SCENARIO_ID JOIN BP_SCENARIO_ABILITY SA ON SA.SCENARIO_ID = S.SCENARIO_ID"
				+ " JOIN BP_ABILITY A ON A.ABILITY_ID = SA.ABILITY_ID WHERE TS.TENANT_ID = :tenantId AND S.STATUS <> 0"
				+ " AND (A.ABILITY_CODE LIKE :search OR A.ABILITY_NAME LIKE :search)"
				+ (StringUtils.isEmpty((String) param.get("scenarioId")) ? "" : " AND S.SCENARIO_ID = :scenarioId") + " ORDER BY S.SCENARIO_ID, A.ABILITY_ID";
		return page(sql, param, (Integer) param.get("startNum"), (Integer) param.get("endNum"));
	}

	public Map saveTenantScenarioBiz(Map param) throws Exception {
		// An unknown tenant is rejected before any insert.
		if (UspaExecSqlUtil.queryCount("SELECT 1 FROM BP_TENANT WHERE TENANT_ID = :tenantId", param) == 0) {
			return Answers.of("0", "租户不存在，请确认！");
		}
		Map params = new HashMap(param);
		long bound = 0;
		for (String scenarioId : StringUtils.split(StringUtils.defaultString((String) param.get("scenarioIds")), ",")) {
			params.put("scenarioId", scenarioId.trim());
			// INSERT ... SELECT adds a row only when the scenario exists, is not deleted and is
			// not yet linked to the tenant; otherwise it adds 0 rows. bound sums the inserted
			// rows. For example, "3,4,4" with 3 already linked adds 0, 1, then 0, giving TOTAL 1.
			bound += UspaExecSqlUtil.exeSQL("INSERT INTO BP_TENANT_SCENARIO (TENANT_SCENARIO_ID, TENANT_ID, SCENARIO_ID, STATUS, OP_ID, CREATE_DATE)"
					+ " SELECT BP_TENANT_SCENARIO_SEQ.NEXTVAL, :tenantId, S.SCENARIO_ID, '1', :opId, SYSDATE FROM BP_SCENARIO S"
					+ " WHERE S.SCENARIO_ID = :scenarioId AND S.STATUS <> 0"
					+ " AND NOT EXISTS (SELECT 1 FROM BP_TENANT_SCENARIO T WHERE T.TENANT_ID = :tenantId AND T.SCENARIO_ID = S.SCENARIO_ID)", params);
		}
		Map result = Answers.of("1", "关联成功");
		result.put("TOTAL", bound);
		return result;
	}

	public Map delTenantScenarioBiz(Map param) throws Exception {
		// 0 changed rows means no link had this ID.
		return UspaExecSqlUtil.exeSQL("DELETE FROM BP_TENANT_SCENARIO WHERE TENANT_SCENARIO_ID = :tenantScenarioId", param) > 0 ? Answers.of("1", "删除成功")
				: Answers.of("0", "租户与场景的关系不存在，请确认！");
	}

	public Map listScenarios(Map param) throws Exception {
		Integer page = ObjectUtils.getIntegerByObj(param.get("page"));
		Integer pageSize = ObjectUtils.getIntegerByObj(param.get("pageSize"));
		// Both page and pageSize are needed. If either is missing, -1/-1 makes page return all
		// rows.
		Map<String, Integer> rows = page == null || pageSize == null ? null : PageUtil.getStartAndEnd(page, pageSize);
		return scenarios(param, rows == null ? -1 : rows.get("X_START"), rows == null ? -1 : rows.get("X_END"));
	}

	/** 未删除的场景，按SCENARIO_FILTERS中有值的参数过滤 */
	private static Map scenarios(Map param, int start, int end) throws Exception {
		StringBuilder sql = new StringBuilder("SELECT * FROM BP_SCENARIO S WHERE S.STATUS <> 0");
		// Filters are appended in array order, only for non-blank parameters, on top of STATUS <>
		// 0. tags is padded by page, so "vip" also matches stored tags "vip2".
		for (String[] filter : SCENARIO_FILTERS) {
			if (StringUtils.isNotBlank(ObjectUtils.getStringByObj(param.get(filter[0])))) {
				sql.append(filter[1]);
			}
		}
		return page(sql.append(" ORDER BY S.SCENARIO_ID").toString(), param, start, end);
	}

	public Map listAbilityByScenarioId(Map param) throws Exception {
		// No paging and no status filter; rows come in the order the abilities were linked.
		return page("SELECT A.* FROM BP_SCENARIO_ABILITY SA JOIN BP_ABILITY A ON A.ABILITY_ID = SA.ABILITY_ID WHERE SA.SCENARIO_ID = :scenarioId"
				+ " ORDER BY SA.SCENARIO_ABILITY_ID", param, -1, -1);
	}

	public Map getScenarioChart(Map param) throws Exception {
		Map result = Answers.of("1", "查询成功");
		// Chart data comes from the BMG scenario controller over REST, and the caller's parameters
		// are passed on unchanged.
		result.put("DATAS", RestTemplateClient.getOne(BmgControllerEnum.scenarioController, "/getScenarioChart", param, Map.class));
		return result;
	}

	public Map delScenario(Map param) throws Exception {
		return setStatus(param, DELETED, "删除成功");
	}

	public Map onlineScenario(Map param) throws Exception {
		return setStatus(param, ONLINE, "上线成功");
	}

	public Map offlineScenario(Map param) throws Exception {
		return setStatus(param, OFFLINE, "下线成功");
	}

	/**
	 * Only non-deleted scenarios can change status, so a scenario deleted here (STATUS 0) cannot
	 * be brought back through these methods.
	 */
	private Map setStatus(Map param, long status, String msg) throws Exception {
		BoScenarioInfoBean scenario = scenario(param.get("scenarioId"));
		if (scenario == null) {
			return notFound();
		}
		scenario.setStatus(status);
		scenario.setOpId((String) param.get("opId"));
		save(scenario);
		return Answers.of("1", msg);
	}

	public Map findScenarioById(Map param) throws Exception {
		BoScenarioInfoBean scenario = scenario(param.get("scenarioId"));
		if (scenario == null) {
			return notFound();
		}
		// Copied into a new map so that ABILITYS can be added next to the scenario's own columns.
		Map datas = new HashMap(PartTool.parseToMap(scenario));
		// Reuses the same param, so scenarioId is the key that both lookups read.
		datas.put("ABILITYS", listAbilityByScenarioId(param).get("DATAS"));
		Map result = Answers.of("1", "查询成功");
		result.put("DATAS", datas);
		return result;
	}

	public Map updateScenario(Map param) throws Exception {
		// Reads upper-case keys, unlike the lower-case keys used by the other methods.
		BoScenarioInfoBean scenario = scenario(param.get("SCENARIO_ID"));
		if (scenario == null) {
			return notFound();
		}
		scenario.setCode((String) param.get("CODE"));
		setBaseInfo(scenario, (String) param.get("NAME"), (String) param.get("DESCRIPTION"), (String) param.get("AUTH_CHANNELS"), param.get("CATALOG_ID"),
				(String) param.get("TAGS"), (String) param.get("opId"));
		return Answers.of("1", "修改成功");
	}

	public Map updateScenarioXml(Map param) throws Exception {
		BoScenarioInfoBean scenario = scenario(param.get("SCENARIO_ID"));
		if (scenario == null) {
			return notFound();
		}
		// Codes are checked before saving, so an unknown code leaves both the XML and the
		// abilities untouched.
		List<Long> abilityIds = abilityIds((String) param.get("ABILITY_CODES"));
		if (abilityIds == null) {
			return Answers.of("0", "能力编码不存在，请确认！");
		}
		scenario.setProcessXml((String) param.get("PROCESS_XML"));
		save(scenario);
		// The XML is saved before the abilities are replaced, as two separate writes.
		saveAbilities(scenario.getScenarioId(), abilityIds);
		return Answers.of("1", "修改成功");
	}

	public Map listBranchScenarioCatalogs(Map param) throws Exception {
		// Must be a Long or null. Null lists the top-level catalogs; otherwise the children of
		// that catalog are listed.
		Long parentId = (Long) param.get("SCENARIO_CATALOG_ID");
		DataContainerInterface[] catalogs = parentId == null ? scenarioCatalogDAO.getParantCatalogs() : scenarioCatalogDAO.getChildrenDirList(parentId);
		return Answers.list(PartTool.getMapsByContainers(catalogs), catalogs.length);
	}

	public Map listBranchScenariosByScenarioCatalogId(Map param) throws Exception {
		Map filter = new HashMap();
		// Renamed to the filter keys that scenarios reads, so only the catalog and tenant filters
		// apply, without paging.
		filter.put("scenarioCatalogId", param.get("SCENARIO_CATALOG_ID"));
		filter.put("tenantId", param.get("TENANT_ID"));
		return scenarios(filter, -1, -1);
	}

	public Map getScenarioinfoByAbilityId(Map param) throws Exception {
		// The whole param goes to scenarios, so any other filter keys in it apply as well.
		return param.get("abilityId") == null ? Answers.of("0", "能力编号不能为空，请确认！") : scenarios(param, -1, -1);
	}

	public Map downloadScenarioSDK(Map param, OutputStream out) throws Exception {
		// Collects the distinct domain service codes used by the abilities of the non-deleted
		// scenario with this code, optionally limited to one ability.
		String sql = "SELECT DISTINCT D.DOMAIN_SERVICE_CODE FROM BP_SCENARIO S JOIN BP_SCENARIO_ABILITY SA ON SA.SCENARIO_ID = S.SCENARIO_ID"
				+ " JOIN BP_ABILITY A ON A.ABILITY_ID = SA.ABILITY_ID JOIN BP_ABILITY_USED_SERVICE U ON U.ABILITY_ID = A.ABILITY_ID"
				+ " JOIN BP_DOMAIN_SERVICE D ON D.DOMAIN_SERVICE_ID = U.DOMAIN_SERVICE_ID WHERE S.CODE = :scenarioCode AND S.STATUS <> 0"
				+ (StringUtils.isEmpty((String) param.get("abilityCode")) ? "" : " AND A.ABILITY_CODE = :abilityCode");
		DataContainerInterface[] services = UspaExecSqlUtil.query(sql, param);
		if (services == null) {
			return Answers.of("0", "此场景没有对应的SDK包，请确认！");
		}
		// 各领域服务的SDK包在FTP目录DOMAIN_PATH下以其编码命名的子目录中，名为编码.jar
		FtpUtil ftp = new FtpUtil("DOMAIN_PATH");
		// The working directory relative to the FTP home, returned to before each service.
		String root = ftp.cwd.substring(ftp.home.length());
		List<File> jars = new ArrayList<File>();
		try {
			for (DataContainerInterface service : services) {
				String code = service.getAsString("DOMAIN_SERVICE_CODE");
				// The nanoTime prefix keeps local file names apart between calls, and the part
				// after the first underscore is the service's jar name.
				String localName = "sdk" + System.nanoTime() + "_" + code + ".jar";
				// Returns to the root first, because the previous iteration left the directory at
				// its own service folder.
				ftp.changeWorkingDirectory(root);
				// The first missing folder or jar aborts the whole download with an error. Files
				// already fetched are removed by the finally block.
				if (!ftp.changeWorkingDirectory(code) || !ftp.download(code + ".jar", localName)) {
					return Answers.of("0", "编码" + code + "对应的SDK包不存在，请确认！");
				}
				jars.add(new File(ftp.getLocalPath(), localName));
			}
			ZipOutputStream zip = new ZipOutputStream(out);
			for (File jar : jars) {
				// Strips everything up to the first underscore, so "sdk123_ORDER.jar" becomes the
				// entry "ORDER.jar". The nanoTime digits hold no underscore, so a code containing
				// underscores stays whole.
				zip.putNextEntry(new ZipEntry(jar.getName().substring(jar.getName().indexOf('_') + 1)));
				Files.copy(jar.toPath(), zip);
				zip.closeEntry();
			}
			// finish completes the zip without closing out, which the caller owns. A null result
			// means success, with the data already written to out.
			zip.finish();
			return null;
		} finally {
			// Runs on success, on an error return and on an exception alike.
			for (File jar : jars) {
				jar.delete();
			}
		}
	}

	/** 逗号分隔的标签，去掉空的和重复的 */
	private static Set<String> tags(String tags) {
		// LinkedHashSet keeps first-seen order and drops repeats after trimming. For example, "
		// a,b,,a " gives [a, b].
		Set<String> set = new LinkedHashSet<String>();
		for (String tag : StringUtils.split(StringUtils.defaultString(tags), ",")) {
			if (StringUtils.isNotBlank(tag)) {
				set.add(tag.trim());
			}
		}
		return set;
	}

	public Map addScenarioTag(Map param) throws Exception {
		BoScenarioInfoBean scenario = scenario(param.get("scenarioId"));
		if (scenario == null) {
			return notFound();
		}
		Set<String> tags = tags(scenario.getTags());
		// New tags are appended after the existing ones, skipping any already present.
		tags.addAll(tags((String) param.get("tags")));
		return saveTags(scenario, tags, param);
	}

	public Map deleteScenarioTag(Map param) throws Exception {
		BoScenarioInfoBean scenario = scenario(param.get("scenarioId"));
		if (scenario == null) {
			return notFound();
		}
		Set<String> tags = tags(scenario.getTags());
		// Removes only an exact, untrimmed match of tag. An absent tag leaves the set unchanged,
		// and the set is still saved.
		tags.remove(param.get("tag"));
		return saveTags(scenario, tags, param);
	}

	/** 场景的标签换成tag（逗号分隔） */
	public Map modifyScenarioTag(Map param) throws Exception {
		BoScenarioInfoBean scenario = scenario(param.get("scenarioId"));
		if (scenario == null) {
			return notFound();
		}
		return saveTags(scenario, tags((String) param.get("tag")), param);
	}

	private static Map saveTags(BoScenarioInfoBean scenario, Set<String> tags, Map param) throws Exception {
		// Joined with commas, so an empty set is stored as an empty string. DATAS returns the
		// resulting tag list.
		scenario.setTags(StringUtils.join(tags, ","));
		scenario.setOpId((String) param.get("opId"));
		save(scenario);
		Map result = Answers.of("1", "操作成功");
		result.put("DATAS", new ArrayList<String>(tags));
		return result;
	}

	/** 场景已有标签tag时为0 */
	public Map checkTags(Map param) throws Exception {
		BoScenarioInfoBean scenario = scenario(param.get("scenarioId"));
		if (scenario == null) {
			return notFound();
		}
		// An exact match against the trimmed stored tags.
		return tags(scenario.getTags()).contains(param.get("tag")) ? Answers.of("0", "标签已存在！") : Answers.of("1", "标签可用");
	}

	/** 场景已关联租户时为0 */
	public Map checkScenarioIsReleatedWithTenant(Map param) throws Exception {
		// Any link counts, whatever its STATUS.
		return UspaExecSqlUtil.queryCount("SELECT 1 FROM BP_TENANT_SCENARIO WHERE SCENARIO_ID = :scenarioId", param) > 0 ? Answers.of("0", "该场景已关联租户！")
				: Answers.of("1", "该场景未关联租户");
	}
}
