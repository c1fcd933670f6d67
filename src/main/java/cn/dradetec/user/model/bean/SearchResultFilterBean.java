/*
 * Describes the filter panel of a search result as three lists of plain nested types, each with
 * getters and setters and no logic. Brand and Category carry an id, a pid and display text.
 * Attributes groups its own Values under one id and one label, and each Value points back to its
 * group through pid. Beyond the values that are filled in, the only state that changes is the add
 * flag of each Value, which a setter flips to mark a choice.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * The filters offered for a search: brands, categories and the other attributes.
 */
public class SearchResultFilterBean {

    /**
     * Each of the three lists stays null until its setter is called, so a caller must check it
     * before iterating.
     */
    private List<Brand> brand;
    private List<Category> category;
    private List<Attributes> attributes;

    public List<Brand> getBrand() {
        return brand;
    }

    public void setBrand(List<Brand> brand) {
        this.brand = brand;
    }

    public List<Category> getCategory() {
        return category;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    public List<Attributes> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attributes> attributes) {
        this.attributes = attributes;
    }

    /**
     * Brand and Category have the same three text fields but are separate types, so code that
     * handles both must treat each one on its own.
     */
    public static class Brand {

        private String id;
        private String pid;
        private String text;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public static class Category {

        private String id;
        private String pid;
        private String text;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * One attribute filter: text is the group label and values holds the choices under it, in the
     * order they were set.
     */
    public static class Attributes {

        private String id;
        private String text;
        private List<Values> values;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<Values> getValues() {
            return values;
        }

        public void setValues(List<Values> values) {
            this.values = values;
        }

        /**
         * One choice of a filter; pid is the id of the filter it belongs to and add tells whether
         * it is chosen.
         */
        public static class Values {

            private String id;
            private String pid;
            private String text;
            /**
             * A primitive, so it starts false; a Value counts as not chosen until setAdd(true) is
             * called, and nothing clears the other Values of the same group.
             */
            private boolean add;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public boolean isAdd() {
                return add;
            }

            public void setAdd(boolean add) {
                this.add = add;
            }
        }
    }
}
