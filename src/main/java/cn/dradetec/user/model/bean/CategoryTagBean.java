/*
 * Plain holder of one category tab's id, tag and name, each left null when absent from the data.
 */
package cn.dradetec.user.model.bean;

/**
 * A goods category tab of the mall.
 */
public class CategoryTagBean {

    private String id;
    private String tag;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
