/*
 * Holds a raw JSON list and turns it into named groups the first time they are requested.
 * getBeanList builds the groups lazily through parseResultList. Each JSON object becomes a
 * ResultBean through Gson, and every other element is collected as a string into one extra group,
 * which has an empty name and is placed last.
 */
package cn.dradetec.user.model.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class CityAllBean {

    private String type;
    private List<JsonElement> result;
    private List<ResultBean> beanList = new ArrayList<>();

    public List<ResultBean> getBeanList() {
        // An empty cache starts a parse, so a null result, or one that yields no groups, is parsed
        // again on every call. After a successful parse, setResult does not refresh the cache.
        if (beanList.isEmpty()) {
            parseResultList();
        }
        return beanList;
    }

    /**
     * 对象元素解析为分组，其余字符串元素合并为一个无名分组
     */
    private void parseResultList() {
        try {
            if (result != null) {
                beanList.clear();
                List<String> items = new ArrayList<>();
                Gson gson = new Gson();
                for (int i = 0, length = result.size(); i < length; i++) {
                    JsonElement element = result.get(i);
                    if (element instanceof JsonObject) {
                        beanList.add(gson.fromJson(element, ResultBean.class));
                    } else {
                        // getAsString can throw for a JSON null or a multi-element array; strings
                        // collected up to that point are then lost.
                        items.add(element.getAsString());
                    }
                }
                // For example, the list ["a", {"name":"B","items":["x"]}, "c"] gives the group B
                // first, then an unnamed group holding a and c.
                if (!items.isEmpty()) {
                    ResultBean result = new ResultBean();
                    result.setName("");
                    result.setItems(items);
                    beanList.add(result);
                }
            }
        } catch (Exception ex) {
            // The exception is printed and swallowed, so object groups added before the failure
            // remain in beanList.
            ex.printStackTrace();
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<JsonElement> getResult() {
        return result;
    }

    public void setResult(List<JsonElement> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String name;
        private List<String> items;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getItems() {
            return items;
        }

        public void setItems(List<String> items) {
            this.items = items;
        }
    }
}
