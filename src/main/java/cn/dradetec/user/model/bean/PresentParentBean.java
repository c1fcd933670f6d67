/*
 * Holds one page of present goods together with the current and last page numbers used to page
 * through them.
 */
package cn.dradetec.user.model.bean;

import cn.dradetec.user.adapter.beans.PresentBean;
import java.util.List;

/**
 * One page of present goods.
 */
public class PresentParentBean {

    private List<PresentBean> data;
    /**
     * Both page numbers are Strings; parse them before comparing. For example, current "2" and
     * last "2" mean there is no further page.
     */
    private String current_page;
    private String last_page;

    public List<PresentBean> getData() {
        return data;
    }

    public void setData(List<PresentBean> data) {
        this.data = data;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public String getLast_page() {
        return last_page;
    }

    public void setLast_page(String last_page) {
        this.last_page = last_page;
    }
}
