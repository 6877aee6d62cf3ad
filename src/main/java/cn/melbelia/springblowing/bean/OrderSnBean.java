/*
 * Wraps a single order_sn string with a plain getter and setter.
 */
package cn.melbelia.springblowing.bean;

public class OrderSnBean {
    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
