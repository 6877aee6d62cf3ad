/*
 * Holds a list of comment records, each carrying a head image string, a nickname, an int star
 * value and several text fields, including two timestamp-named strings kept as raw text. Every
 * accessor only stores or returns its field, so no value is checked, parsed or converted here.
 */
package cn.melbelia.springblowing.bean;

import java.util.List;

public class MyCommentBean {
    /**
     * Null until setCommentOrder runs; the getter hands back this same list object, so changes
     * made through it show up in the bean.
     */
    private List<CommentOrderBean> commentOrder;

    public List<CommentOrderBean> getCommentOrder() {
        return commentOrder;
    }

    public void setCommentOrder(List<CommentOrderBean> commentOrder) {
        this.commentOrder = commentOrder;
    }

    /**
     * Has the same fields as ShopCommentBean.AgentAllCommBean but no shared supertype, so one
     * cannot be passed where the other is expected.
     */
    public static class CommentOrderBean {
        private String headimgurl;
        private String nickname;
        /**
         * Any int is accepted; a new record reads 0 until a value is set.
         */
        private int star;
        private String contain;
        private String attr_list;
        private String created_at;
        private String message_reply;
        private String serv_created_at;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public String getContain() {
            return contain;
        }

        public void setContain(String contain) {
            this.contain = contain;
        }

        public String getAttr_list() {
            return attr_list;
        }

        public void setAttr_list(String attr_list) {
            this.attr_list = attr_list;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getMessage_reply() {
            return message_reply;
        }

        public void setMessage_reply(String message_reply) {
            this.message_reply = message_reply;
        }

        public String getServ_created_at() {
            return serv_created_at;
        }

        public void setServ_created_at(String serv_created_at) {
            this.serv_created_at = serv_created_at;
        }
    }
}
