// Stand-in for the platform's API router and the backend services behind it: in-memory tables, users, user infos and SKUs seeded from platform-data.json.
package cn.com.qj.platform;

import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

@Component
public class ApiRouter {
    private final Map<String, Table> tables = new HashMap<String, Table>();
    private int sequence;

    public ApiRouter(@Value("${bff.tenantCode}") String tenantCode, @Value("${bff.channelCode}") String channelCode) throws IOException {
        new Table("corder", "corderId", "contractBillcode", "coCorderGoodsDomainList", new Table("corderGoods", "corderGoodsId", null, null, null));
        new Table("auctionEnroll", "auctionEnrollCode", "auctionEnrollCode", "eqAuctionGoodsDomainList", new Table("auctionGoods", "auctionGoodsCode", null, null, null));
        String seed = StreamUtils.copyToString(new ClassPathResource("platform-data.json").getInputStream(), StandardCharsets.UTF_8);
        Map<String, List> seedTables = JsonUtil.buildNormalBinder().getJsonToMap(seed, String.class, List.class);
        for (String name : seedTables.keySet()) {
            Table table = new Table(name, null, null, null, null);
            for (Object seedRow : seedTables.get(name)) {
                Map<String, Object> row = (Map<String, Object>) seedRow;
                row.put("tenantCode", tenantCode);
                row.put("channelCode", channelCode);
                table.rows.add(row);
            }
        }
    }

    public synchronized String invoke(String apiCode, Map<String, Object> param) {
        String[] names = apiCode.split("\\.");
        Table table = tables.get(names[1]);
        String method = names[2];
        JsonUtil binder = JsonUtil.buildNormalBinder();
        Map<String, Object> params = binder.getJsonToMap(binder.toJson(param), String.class, Object.class);
        if (method.startsWith("get")) {
            List<Map<String, Object>> list = query(table, params, method);
            return binder.toJson(list.isEmpty() ? null : list.get(0));
        }
        if (method.startsWith("query")) {
            List<Map<String, Object>> list = query(table, params, method);
            int rows = StringUtils.isBlank(params.get("rows")) ? list.size() : Integer.parseInt(String.valueOf(params.get("rows")));
            int from = StringUtils.isBlank(params.get("page")) ? 0 : (Integer.parseInt(String.valueOf(params.get("page"))) - 1) * rows;
            Map<String, Object> result = new LinkedHashMap<String, Object>();
            result.put("list", list.subList(Math.min(from, list.size()), Math.min(from + rows, list.size())));
            result.put("total", list.size());
            return binder.toJson(result);
        }
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        try {
            Object dataObj;
            if (method.contains("Batch")) {
                List<Object> keys = new ArrayList<Object>();
                List<Object> elements = (List<Object>) params.remove("list");
                for (Object element : null == elements ? Collections.emptyList() : elements) {
                    Map<String, Object> row = element instanceof Map ? (Map<String, Object>) element : new HashMap<String, Object>(Collections.singletonMap(table.key, element));
                    row.putAll(params);
                    keys.add(write(table, method, row));
                }
                dataObj = keys;
            } else {
                dataObj = write(table, method, params);
            }
            answer.put("success", true);
            answer.put("dataObj", dataObj);
        } catch (IllegalStateException e) {
            answer.put("success", false);
            answer.put("errorCode", "error");
            answer.put("msg", e.getMessage());
        }
        answer.put("debugMsg", apiCode + " " + binder.toJson(param));
        return binder.toJson(answer);
    }

    private Object write(Table table, String method, Map<String, Object> row) {
        if (method.startsWith("save") || method.startsWith("create")) {
            return save(table, row);
        }
        Map<String, Object> stored = table.rows.stream()
                .filter(r -> String.valueOf(r.get(table.key)).equals(String.valueOf(row.get(table.key)))).findFirst()
                .orElseThrow(() -> new IllegalStateException(table.key + "(" + row.get(table.key) + ") is not exists"));
        if (method.startsWith("delete")) {
            table.rows.remove(stored);
            removeChildren(table, stored);
            return row.get(table.key);
        }
        if (method.contains("State") && !String.valueOf(stored.get("dataState")).equals(String.valueOf(row.remove("oldDataState")))) {
            throw new IllegalStateException("dataState is " + stored.get("dataState"));
        }
        List<Object> children = (List<Object>) row.remove(table.listField);
        row.forEach((name, value) -> {
            if (null != value && stored.containsKey(name)) {
                stored.put(name, value);
            }
        });
        if (null != children) {
            removeChildren(table, stored);
            saveChildren(table, stored, children);
        }
        return stored.get(table.key);
    }

    private Object save(Table table, Map<String, Object> row) {
        List<Object> children = (List<Object>) row.remove(table.listField);
        for (String field : new String[] {table.key, table.link}) {
            if (null != field && StringUtils.isBlank(row.get(field))) {
                row.put(field, field.endsWith("Id") ? Integer.valueOf(++sequence) : table.name + ++sequence);
            }
        }
        if (null == row.get("gmtCreate")) {
            row.put("gmtCreate", DateUtils.getDateString(new Date(), JsonUtil.DATE_PATTERN));
        }
        if (null == row.get("dataState")) {
            row.put("dataState", 0);
        }
        table.rows.add(row);
        saveChildren(table, row, children);
        return row.get(table.key);
    }

    private void saveChildren(Table table, Map<String, Object> parent, List<Object> children) {
        for (Object child : null == children ? Collections.emptyList() : children) {
            Map<String, Object> row = (Map<String, Object>) child;
            row.put(table.link, parent.get(table.link));
            row.put(table.key, parent.get(table.key));
            if (StringUtils.isBlank(row.get("tenantCode"))) {
                row.put("tenantCode", parent.get("tenantCode"));
            }
            save(table.child, row);
        }
    }

    private void removeChildren(Table table, Map<String, Object> parent) {
        if (null != table.child) {
            table.child.rows.removeIf(row -> Objects.equals(row.get(table.key), parent.get(table.key)));
        }
    }

    private List<Map<String, Object>> query(Table table, Map<String, Object> params, String method) {
        boolean fuzzy = Boolean.parseBoolean(String.valueOf(params.get("fuzzy")));
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : table.rows) {
            if (matches(row, params, fuzzy)) {
                list.add(new LinkedHashMap<String, Object>(row));
            }
        }
        if (Boolean.parseBoolean(String.valueOf(params.get("order")))) {
            Collections.reverse(list);
            list.sort(Comparator.comparing(row -> String.valueOf(row.get("gmtCreate")), Comparator.reverseOrder()));
        }
        if (null == table.child || !(method.startsWith("get") || method.contains("Goods"))) {
            return list;
        }
        List<Map<String, Object>> joined = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : list) {
            List<Map<String, Object>> children = table.child.rows.stream()
                    .filter(child -> Objects.equals(child.get(table.key), row.get(table.key))).collect(Collectors.toList());
            if (!method.contains("OrGoods")) {
                row.put(table.listField, children);
                joined.add(row);
                continue;
            }
            for (Map<String, Object> child : children.isEmpty() ? Collections.<Map<String, Object>>singletonList(null) : children) {
                Map<String, Object> line = new LinkedHashMap<String, Object>(row);
                line.put(table.listField.replace("List", ""), child);
                joined.add(line);
            }
        }
        return joined;
    }

    private boolean matches(Map<String, Object> row, Map<String, Object> params, boolean fuzzy) {
        for (Map.Entry<String, Object> param : params.entrySet()) {
            String name = param.getKey().replaceAll("Q(start|end)$", "");
            if (!row.containsKey(name) || StringUtils.isBlank(param.getValue())) {
                continue;
            }
            String text = String.valueOf(row.get(name));
            String value = String.valueOf(param.getValue());
            boolean match = param.getKey().endsWith("Qstart") ? text.compareTo(value) >= 0
                    : param.getKey().endsWith("Qend") ? text.compareTo(value) <= 0
                    : fuzzy && row.get(name) instanceof String ? text.contains(value) : text.equals(value);
            if (null == row.get(name) || !match) {
                return false;
            }
        }
        return true;
    }

    private class Table {
        private final String name;
        private final String key;
        private final String link;
        private final String listField;
        private final Table child;
        private final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();

        private Table(String name, String key, String link, String listField, Table child) {
            this.name = name;
            this.key = key;
            this.link = link;
            this.listField = listField;
            this.child = child;
            tables.put(name, this);
        }
    }
}
