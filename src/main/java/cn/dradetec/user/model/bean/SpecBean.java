/*
 * Models the specs of a goods as SpecData, which holds a list of SpecAttr groups. Each group has
 * its own SpecItems and the index of the item chosen in it. Of all these fields, only
 * selectedItemIndex is meant to change after loading. Taking the chosen item of every group gives
 * the set of item ids for the current choice.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * The spec groups of a goods.
 */
public class SpecBean {

    private SpecData specData;

    public SpecData getSpecData() {
        return specData;
    }

    public void setSpecData(SpecData specData) {
        this.specData = specData;
    }

    public static class SpecData {

        private List<SpecAttr> spec_attr;

        public List<SpecAttr> getSpec_attr() {
            return spec_attr;
        }

        public void setSpec_attr(List<SpecAttr> spec_attr) {
            this.spec_attr = spec_attr;
        }

        /**
         * A spec group and its items; selectedItemIndex is the item the user chose (the app sets
         * it, the first item by default).
         */
        public static class SpecAttr {

            private String group_name;
            private List<SpecItems> spec_items;
            /**
             * An int, so it starts at 0, which is the first item; nothing checks its bounds, so
             * callers must keep it between 0 and spec_items.size() - 1, and an empty or null
             * spec_items has no valid index at all.
             */
            private int selectedItemIndex;

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public List<SpecItems> getSpec_items() {
                return spec_items;
            }

            public void setSpec_items(List<SpecItems> spec_items) {
                this.spec_items = spec_items;
            }

            public int getSelectedItemIndex() {
                return selectedItemIndex;
            }

            public void setSelectedItemIndex(int selectedItemIndex) {
                this.selectedItemIndex = selectedItemIndex;
            }

            public static class SpecItems {

                /**
                 * item_id identifies the choice, and spec_value is the text shown for it.
                 */
                private String item_id;
                private String spec_value;

                public String getItem_id() {
                    return item_id;
                }

                public void setItem_id(String item_id) {
                    this.item_id = item_id;
                }

                public String getSpec_value() {
                    return spec_value;
                }

                public void setSpec_value(String spec_value) {
                    this.spec_value = spec_value;
                }
            }
        }
    }
}
