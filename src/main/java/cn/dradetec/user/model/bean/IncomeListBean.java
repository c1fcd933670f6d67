/*
 * Holds an earnings summary and a list of per-user earnings rows, nested three levels deep.
 * IncomeListBean holds an EarningsCountBean and an EarningsListBean, and EarningsListBean holds
 * ListBean rows. Every value is a String with a getter and setter, and no totals are computed
 * here.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

public class IncomeListBean {

    /**
     * These summary figures are null until filled and are not derived from the rows in
     * earnings_list.
     */
    private EarningsCountBean earnings_count;
    private EarningsListBean earnings_list;

    public EarningsCountBean getEarnings_count() {
        return earnings_count;
    }

    public void setEarnings_count(EarningsCountBean earnings_count) {
        this.earnings_count = earnings_count;
    }

    public EarningsListBean getEarnings_list() {
        return earnings_list;
    }

    public void setEarnings_list(EarningsListBean earnings_list) {
        this.earnings_list = earnings_list;
    }

    public static class EarningsCountBean {

        /**
         * All four summary amounts are stored as text, so comparing them with row values requires
         * the caller to parse them.
         */
        private String accumulative_total;
        private String goods_count;
        private String predict_earnings_make_sum;
        private String predict_earnings_settle_sum;

        public String getAccumulative_total() {
            return accumulative_total;
        }

        public void setAccumulative_total(String accumulative_total) {
            this.accumulative_total = accumulative_total;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(String goods_count) {
            this.goods_count = goods_count;
        }

        public String getPredict_earnings_make_sum() {
            return predict_earnings_make_sum;
        }

        public void setPredict_earnings_make_sum(String predict_earnings_make_sum) {
            this.predict_earnings_make_sum = predict_earnings_make_sum;
        }

        public String getPredict_earnings_settle_sum() {
            return predict_earnings_settle_sum;
        }

        public void setPredict_earnings_settle_sum(String predict_earnings_settle_sum) {
            this.predict_earnings_settle_sum = predict_earnings_settle_sum;
        }
    }

    public static class EarningsListBean {

        /**
         * count is a String kept apart from list, and nothing ties it to list.size(), so it can
         * differ from the actual number of rows.
         */
        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * This row type shares the name ListBean with nested classes in ClassifyNavigationBean and
         * HomeClassifyNavBean, so refer to it as IncomeListBean.EarningsListBean.ListBean to avoid
         * the clash.
         */
        public static class ListBean {

            private String source_user_id;
            /**
             * Separate from goods_count in EarningsCountBean; the two fields have no link to each
             * other.
             */
            private String goods_count;
            private String predict_earnings_make;
            private String predict_earnings_settle;
            private String nickname;

            public String getSource_user_id() {
                return source_user_id;
            }

            public void setSource_user_id(String source_user_id) {
                this.source_user_id = source_user_id;
            }

            public String getGoods_count() {
                return goods_count;
            }

            public void setGoods_count(String goods_count) {
                this.goods_count = goods_count;
            }

            public String getPredict_earnings_make() {
                return predict_earnings_make;
            }

            public void setPredict_earnings_make(String predict_earnings_make) {
                this.predict_earnings_make = predict_earnings_make;
            }

            public String getPredict_earnings_settle() {
                return predict_earnings_settle;
            }

            public void setPredict_earnings_settle(String predict_earnings_settle) {
                this.predict_earnings_settle = predict_earnings_settle;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
