/*
 * Holds a list of orders, each with an order_sn, an agent id, a total, an int status and its own
 * list of detail lines describing goods. Data sits three levels deep, OrderBean to OrderListBean
 * to OrderDetailBean, and each level is reached through its list getter. Only the innermost class
 * implements Serializable; the two outer classes do not, which matters if the whole tree is
 * serialized rather than single detail lines. The detail class is also reused by OrderDetailsBean
 * for its detailList.
 */
package cn.melbelia.springblowing.bean;

import java.io.Serializable;
import java.util.List;

public class OrderBean {
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public static class OrderListBean {
        private String order_sn;
        private int agent_id;
        /**
         * Kept as a String, not a number, so any arithmetic on it needs parsing by the caller.
         */
        private String total;
        private int status;
        /**
         * Null until set; the getter returns the stored list itself, not a copy.
         */
        private List<OrderDetailBean> orderDetail;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public int getAgent_id() {
            return agent_id;
        }

        public void setAgent_id(int agent_id) {
            this.agent_id = agent_id;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<OrderDetailBean> getOrderDetail() {
            return orderDetail;
        }

        public void setOrderDetail(List<OrderDetailBean> orderDetail) {
            this.orderDetail = orderDetail;
        }

        /**
         * Static nested, so it can be serialized without the enclosing OrderListBean, which is not
         * Serializable; with no serialVersionUID declared, the JVM derives one from the class
         * shape, so adding or removing fields changes it.
         */
        public static class OrderDetailBean implements Serializable {
            private int id;
            private int goods_id;
            private String goods_name;
            private String goods_image;
            private String price;
            private String attr_list;
            private int goods_number;
            /**
             * Stored as an int; the code here gives no meaning to particular values.
             */
            private int is_comment;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getAttr_list() {
                return attr_list;
            }

            public void setAttr_list(String attr_list) {
                this.attr_list = attr_list;
            }

            public int getGoods_number() {
                return goods_number;
            }

            public void setGoods_number(int goods_number) {
                this.goods_number = goods_number;
            }

            public int getIs_comment() {
                return is_comment;
            }

            public void setIs_comment(int is_comment) {
                this.is_comment = is_comment;
            }
        }
    }
}
