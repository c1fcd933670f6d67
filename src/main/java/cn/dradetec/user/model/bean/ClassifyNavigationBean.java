/*
 * Holds a public list of id and name entries that can be set through the constructor or by direct
 * field access. The no-arg constructors leave the fields null.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * 首页分类导航
 */
public class ClassifyNavigationBean {

    public List<ListBean> list;

    public ClassifyNavigationBean(List<ListBean> list) {
        this.list = list;
    }

    public ClassifyNavigationBean() {
    }

    public static class ListBean {

        public String id;
        public String name;

        public ListBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public ListBean() {
        }
    }
}
