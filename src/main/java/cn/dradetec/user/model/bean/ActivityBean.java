/*
 * Mirrors the free-activity answer. Activity holds the rule text and a list of items, and each
 * item may carry the user's FreeReceive claim with its helper list. User doubles as a row of a
 * multi-type list. Helpers parsed from the data report type 0, while a trailing cell built in code
 * through the constructor reports type 1 and a remaining count.
 */
package cn.dradetec.user.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Free activity (activity/getFreeActivity).
 */
public class ActivityBean {

    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public static class Activity {

        /**
         * Field names are the JSON keys exactly, underscores included; renaming one stops that
         * value from being filled.
         */
        private List<NewShopActivityPlus> newshopactivityplus;
        private String rule;

        public List<NewShopActivityPlus> getNewshopactivityplus() {
            return newshopactivityplus;
        }

        public void setNewshopactivityplus(List<NewShopActivityPlus> newshopactivityplus) {
            this.newshopactivityplus = newshopactivityplus;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }
    }

    public static class NewShopActivityPlus {

        private String activity_id;
        private String newshop_activity_id;
        private String newshop_activity_plus_id;
        private String goods_name;
        private String content;
        private String images;
        private String share_images;
        /**
         * Text here, while FreeReceive.receive_type at the level below is an int; the two are
         * separate keys.
         */
        private String receive_type;
        private FreeReceive free_receive;

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getNewshop_activity_id() {
            return newshop_activity_id;
        }

        public void setNewshop_activity_id(String newshop_activity_id) {
            this.newshop_activity_id = newshop_activity_id;
        }

        public String getNewshop_activity_plus_id() {
            return newshop_activity_plus_id;
        }

        public void setNewshop_activity_plus_id(String newshop_activity_plus_id) {
            this.newshop_activity_plus_id = newshop_activity_plus_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getShare_images() {
            return share_images;
        }

        public void setShare_images(String share_images) {
            this.share_images = share_images;
        }

        public String getReceive_type() {
            return receive_type;
        }

        public void setReceive_type(String receive_type) {
            this.receive_type = receive_type;
        }

        public FreeReceive getFree_receive() {
            return free_receive;
        }

        public void setFree_receive(FreeReceive free_receive) {
            this.free_receive = free_receive;
        }
    }

    /**
     * The user's claim of an item. status: 0 waiting for helpers, 1 helped, 2 received, 3 failed,
     * 4 expired; number helpers needed, help_num helpers so far, surplus_time seconds left.
     */
    public static class FreeReceive {

        private String receive_id;
        private String order_id;
        /**
         * Absent keys leave these ints at 0, so a claim without status reads as 0, waiting for
         * helpers.
         */
        private int receive_type;
        private int status;
        /**
         * Helpers still needed is number minus help_num: number 5 and help_num 3 leave 2 for the
         * trailing cell.
         */
        private int number;
        private int help_num;
        /**
         * Whole seconds in a long. 3725 splits as 3725 / 3600 = 1 hour, (3725 % 3600) / 60 = 2
         * minutes, and 3725 % 60 = 5 seconds.
         */
        private long surplus_time;
        /**
         * Elements parsed from the data never pass through the constructor's flags, so each one
         * keeps isSurplus false and shows as a helper.
         */
        private List<User> user;

        public String getReceive_id() {
            return receive_id;
        }

        public void setReceive_id(String receive_id) {
            this.receive_id = receive_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getReceive_type() {
            return receive_type;
        }

        public void setReceive_type(int receive_type) {
            this.receive_type = receive_type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getHelp_num() {
            return help_num;
        }

        public void setHelp_num(int help_num) {
            this.help_num = help_num;
        }

        public long getSurplus_time() {
            return surplus_time;
        }

        public void setSurplus_time(long surplus_time) {
            this.surplus_time = surplus_time;
        }

        public List<User> getUser() {
            return user;
        }

        public void setUser(List<User> user) {
            this.user = user;
        }
    }

    /**
     * A friend who helped (type 0), or the trailing cell telling how many are still needed (type 1).
     */
    public static class User implements MultiItemEntity {

        private String avatar;

        /**
         * transient keeps these out of Gson and Java serialisation, so data can never set them.
         * Parsed helpers stay false and 0, and only code-built cells change them.
         */
        private transient boolean isSurplus;
        private transient int surplusCount;

        /**
         * Builds the trailing cell. For example, new User(true, 2) has no avatar and reports two
         * helpers still needed through getSurplusCount.
         */
        public User(boolean isSurplus, int surplusCount) {
            this.isSurplus = isSurplus;
            this.surplusCount = surplusCount;
        }

        public int getSurplusCount() {
            return surplusCount;
        }

        @Override
        public int getItemType() {
            // The type is derived from isSurplus alone, so a list adapter picks the layout from a
            // flag the data cannot reach.
            return isSurplus ? 1 : 0;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
