/*
 * Plain holder for one city row: index text, name, and two display flags.
 */
package cn.dradetec.user.model2.a_set_of_recycler_view.beans;

public class CityItemBean {

    public String abc;

    public String name;

    /**
     * abc是否展示
     */
    public boolean isContainsAbc = false;

    /**
     * 最后一行不需要画分割线
     */
    public boolean isLastLine = false;

}
