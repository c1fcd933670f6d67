/*
 * Holds one launch picture and its target as four text fields with no logic, and each stays null
 * until set.
 */
package cn.dradetec.user.model.bean;

/**
 * Launch ad (index/getLaunchScreen): the picture and the page it leads to.
 */
public class LaunchScreenBean {

    private String id;
    private String image;
    /**
     * Unlike the home page entries, the target here is a type with an id rather than target_way
     * and target_value.
     */
    private String target_type;
    private String target_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }
}
