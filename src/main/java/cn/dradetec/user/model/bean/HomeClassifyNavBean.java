/*
 * Holds a public list of navigation entries, each with a c_id, a name and an image String, set
 * through the constructor or by direct field access; the no-arg constructors leave fields null.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * 分类导航
 */
public class HomeClassifyNavBean {

    public List<ListBean> list;

    public HomeClassifyNavBean(List<ListBean> list) {
        this.list = list;
    }

    public HomeClassifyNavBean() {
    }

    public static class ListBean {

        public String c_id;
        public String name;
        public String image;

        public ListBean(String c_id, String name, String image) {
            this.c_id = c_id;
            this.name = name;
            this.image = image;
        }

        public ListBean() {
        }
    }
}
