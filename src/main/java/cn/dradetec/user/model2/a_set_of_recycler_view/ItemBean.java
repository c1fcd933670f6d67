/*
 * Lets one list hold rows of different kinds: the reader picks the layout from type and must cast
 * obj to the class that type implies.
 */
package cn.dradetec.user.model2.a_set_of_recycler_view;

/**
 * One row of a TypeAdapter list: type is the view type of the row's item class (its viewType),
 * obj the data that item shows.
 */
public class ItemBean {

    private int type;
    private Object obj;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
