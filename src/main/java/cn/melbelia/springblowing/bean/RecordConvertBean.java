/*
 * Holds a list of records, each with an order_sn, a goods image and name, an add_time and a total,
 * all as strings with plain accessors.
 */
package cn.melbelia.springblowing.bean;

import java.util.List;

public class RecordConvertBean {
    /**
     * List<OrderBean> here means the nested RecordConvertBean.OrderBean, which shadows the
     * top-level OrderBean of the same package inside this class.
     */
    private List<OrderBean> orderList;

    public List<OrderBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Shares only its name with the package's OrderBean; using that one in this file requires the
     * fully qualified name.
     */
    public static class OrderBean {
        private String order_sn;
        private String goods_image;
        private String goods_name;
        private String add_time;
        private String total;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
