/*
 * Set once through the constructors and unchanged afterwards, since neither class has setters; the
 * page path and the nested query of receive_id and user_id are kept as given, nulls included.
 */
package cn.dradetec.user.model.bean;

/**
 * Mini program page a friend opens to help a claim; sent as JSON in the share path.
 */
public class HelpSharePathBean {

    private String path;
    private QueryBean query;

    public HelpSharePathBean(String path, QueryBean query) {
        this.path = path;
        this.query = query;
    }

    public String getPath() {
        return path;
    }

    public QueryBean getQuery() {
        return query;
    }

    /**
     * Nested rather than flattened, so its two ids form their own object inside the path.
     */
    public static class QueryBean {

        private String receive_id;
        private String user_id;

        public QueryBean(String receive_id, String user_id) {
            this.receive_id = receive_id;
            this.user_id = user_id;
        }

        public String getReceive_id() {
            return receive_id;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
