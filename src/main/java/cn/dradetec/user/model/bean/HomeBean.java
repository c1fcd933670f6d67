/*
 * Models every row of the home list with one class. A row may carry the config lists, a label's id
 * and title, the fields of one goods item, or a single special zone; only the fields of its kind
 * are filled and the rest stay null. view_type tells which kind a row is, so code that reads a row
 * should check it before trusting the other fields. The nested classes are plain holders, and
 * Banner, Tool, DiscountShop, Activity and SpecialZone each repeat the same target_way,
 * target_type and target_value trio without a shared parent. Getters return stored lists as they
 * are, without copies.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * Home page. indexConfig fills banner, tool, discount_shop, activity and special_zone; indexLabel
 * answers a list of labels (id, title) or of goods. view_type is the row type of the home list:
 * 0 goods (the default of server rows), 1 header, 2 special zone (specialZone), 3 label tabs.
 */
public class HomeBean {

    /**
     * Any value, not only 0 to 3, is accepted without a check, and nothing in this class maps an
     * unknown type to a default.
     */
    private int view_type;
    private List<Banner> banner;
    private List<Tool> tool;
    private List<DiscountShop> discount_shop;
    private List<Activity> activity;
    /**
     * The list as sent in the reply. specialZone below is a separate single zone, and setting
     * either one never changes the other.
     */
    private List<SpecialZone> special_zone;
    /**
     * Differs from special_zone only in case and underscore, so check which one a row type reads
     * before renaming or swapping them.
     */
    private SpecialZone specialZone;
    /**
     * id and title are the label fields. A goods row identifies its goods by goods_id, which is a
     * different field from id.
     */
    private String id;
    private String title;
    private String goods_id;
    private String shop_id;
    /**
     * goods_name and shop_name are display text for a goods row. shop_name comes with shop_id
     * here, but SpecialZone.GoodsList has no shop_name.
     */
    private String goods_name;
    /**
     * Price kept as text. Nothing here parses or formats it, so a missing price stays null.
     */
    private String goods_price;
    /**
     * A single String despite the plural name, not a list of pictures.
     */
    private String images;
    private String shop_name;
    /**
     * Display tags of a goods row, each a color and a text; the field is null, not empty, when
     * none are stored.
     */
    private List<Labels> labels;

    /**
     * The only constructor, and it sets nothing else, so a row made here has every list and text
     * null until its setters are called. There is no no-argument constructor.
     */
    public HomeBean(int view_type) {
        this.view_type = view_type;
    }

    public int getView_type() {
        return view_type;
    }

    /**
     * A row's kind can be changed later. The other fields are not cleared, so data from the former
     * kind stays readable.
     */
    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public List<Banner> getBanner() {
        return banner;
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    public List<Tool> getTool() {
        return tool;
    }

    public void setTool(List<Tool> tool) {
        this.tool = tool;
    }

    public List<DiscountShop> getDiscount_shop() {
        return discount_shop;
    }

    public void setDiscount_shop(List<DiscountShop> discount_shop) {
        this.discount_shop = discount_shop;
    }

    public List<Activity> getActivity() {
        return activity;
    }

    public void setActivity(List<Activity> activity) {
        this.activity = activity;
    }

    public List<SpecialZone> getSpecial_zone() {
        return special_zone;
    }

    public void setSpecial_zone(List<SpecialZone> special_zone) {
        this.special_zone = special_zone;
    }

    public SpecialZone getSpecialZone() {
        return specialZone;
    }

    public void setSpecialZone(SpecialZone specialZone) {
        this.specialZone = specialZone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public List<Labels> getLabels() {
        return labels;
    }

    public void setLabels(List<Labels> labels) {
        this.labels = labels;
    }

    /**
     * Shares id, image and the target trio with DiscountShop, Tool, Activity and SpecialZone, but
     * there is no common type between them, so code that follows a target has to read each class's
     * fields on its own.
     */
    public static class Banner {

        private String id;
        private String image;
        /**
         * target_way, target_type and target_value are kept as raw text, and this class does not
         * check that they agree with one another.
         */
        private String target_way;
        private String target_type;
        private String target_value;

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

        public String getTarget_way() {
            return target_way;
        }

        public void setTarget_way(String target_way) {
            this.target_way = target_way;
        }

        public String getTarget_type() {
            return target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public String getTarget_value() {
            return target_value;
        }

        public void setTarget_value(String target_value) {
            this.target_value = target_value;
        }
    }

    public static class Tool {

        private String id;
        private String image;
        private String target_way;
        private String target_type;
        /**
         * Only Tool and the label rows carry a title; Banner and DiscountShop have none to show.
         */
        private String target_value;
        private String title;
        /**
         * Boxed, so it can be null when left out; unboxing a null to int throws
         * NullPointerException, so check it first.
         */
        private Integer need_login;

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

        public String getTarget_way() {
            return target_way;
        }

        public void setTarget_way(String target_way) {
            this.target_way = target_way;
        }

        public String getTarget_type() {
            return target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public String getTarget_value() {
            return target_value;
        }

        public void setTarget_value(String target_value) {
            this.target_value = target_value;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Integer getNeed_login() {
            return need_login;
        }

        public void setNeed_login(Integer need_login) {
            this.need_login = need_login;
        }
    }

    public static class DiscountShop {

        private String id;
        private String image;
        private String target_way;
        private String target_type;
        private String target_value;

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

        public String getTarget_way() {
            return target_way;
        }

        public void setTarget_way(String target_way) {
            this.target_way = target_way;
        }

        public String getTarget_type() {
            return target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public String getTarget_value() {
            return target_value;
        }

        public void setTarget_value(String target_value) {
            this.target_value = target_value;
        }
    }

    public static class Activity {

        private String id;
        private String image;
        private String target_way;
        private String target_type;
        /**
         * Activity alone adds extend_info and data on top of the shared target fields.
         */
        private String target_value;
        /**
         * Holds JSON text, not an object. ExtendInfo below is its parsed form, which Activity
         * never stores, so each reader parses it again and must handle null text.
         */
        private String extend_info;
        /**
         * Null until set. It is the only part of Activity that nests further, holding a countdown
         * and products.
         */
        private Data data;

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

        public String getTarget_way() {
            return target_way;
        }

        public void setTarget_way(String target_way) {
            this.target_way = target_way;
        }

        public String getTarget_type() {
            return target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public String getTarget_value() {
            return target_value;
        }

        public void setTarget_value(String target_value) {
            this.target_value = target_value;
        }

        public String getExtend_info() {
            return extend_info;
        }

        public void setExtend_info(String extend_info) {
            this.extend_info = extend_info;
        }

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        /**
         * Reached only through getData, so a null data has to be checked before getCountdown or
         * getList can be called.
         */
        public static class Data {

            /**
             * A long, so values beyond int range fit. This class does not tick it down, so it
             * stays at the value last set.
             */
            private long countdown;
            /**
             * Each Product carries only goods_id, images and goods_price, with the price as text.
             */
            private List<Product> list;

            public long getCountdown() {
                return countdown;
            }

            public void setCountdown(long countdown) {
                this.countdown = countdown;
            }

            public List<Product> getList() {
                return list;
            }

            public void setList(List<Product> list) {
                this.list = list;
            }

            public static class Product {

                /**
                 * Has the same goods_id and price text as the goods rows but no goods_name or
                 * shop_id, so a product alone cannot name its shop.
                 */
                private String goods_id;
                private String images;
                private String goods_price;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getImages() {
                    return images;
                }

                public void setImages(String images) {
                    this.images = images;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }
            }
        }

        /**
         * Parsed from extend_info, a JSON text.
         */
        public static class ExtendInfo {

            /**
             * Fields mirror the keys inside extend_info; a key missing from that text leaves its
             * field null.
             */
            private String icon;
            /**
             * Kept as text rather than boolean, so test it by comparing strings.
             */
            private String is_button;
            private String sub_title;
            /**
             * Color as text. Nothing here validates or converts it, so a bad value reaches
             * whatever draws it unchanged.
             */
            private String sub_title_color;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getIs_button() {
                return is_button;
            }

            public void setIs_button(String is_button) {
                this.is_button = is_button;
            }

            public String getSub_title() {
                return sub_title;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public String getSub_title_color() {
                return sub_title_color;
            }

            public void setSub_title_color(String sub_title_color) {
                this.sub_title_color = sub_title_color;
            }
        }
    }

    public static class SpecialZone {

        private String id;
        private String image;
        private String target_way;
        private String target_type;
        private String target_value;
        /**
         * The goods shown inside this zone. Each GoodsList entry holds one goods item, not a list,
         * despite the class name.
         */
        private List<GoodsList> goods_list;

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

        public String getTarget_way() {
            return target_way;
        }

        public void setTarget_way(String target_way) {
            this.target_way = target_way;
        }

        public String getTarget_type() {
            return target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public String getTarget_value() {
            return target_value;
        }

        public void setTarget_value(String target_value) {
            this.target_value = target_value;
        }

        public List<GoodsList> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsList> goods_list) {
            this.goods_list = goods_list;
        }

        public static class GoodsList {

            /**
             * Each entry carries its own shop_id beside goods_id; the zone itself has no shop
             * field.
             */
            private String goods_id;
            private String shop_id;
            private String images;
            private String goods_name;
            private String goods_price;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }
        }
    }

    public static class Labels {

        /**
         * Both values are text as received, and no default color is applied when color is null.
         */
        private String color;
        private String text;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
