/*
 * Wraps one GoodsBaseBean holding id, goods_image, goods_name, goods_price, cost_price and
 * introduction, all stored and returned as given.
 */
package cn.melbelia.springblowing.bean;

public class IntegerGoodsDetailBean {
    private GoodsBaseBean goodsBase;

    public GoodsBaseBean getGoodsBase() {
        return goodsBase;
    }

    public void setGoodsBase(GoodsBaseBean goodsBase) {
        this.goodsBase = goodsBase;
    }

    public static class GoodsBaseBean {
        private int id;
        private String goods_image;
        private String goods_name;
        /**
         * goods_price is a String while cost_price is an int, so comparing or adding them needs a
         * parse, e.g. Double.parseDouble("12.5") gives 12.5, and null or non-numeric text makes
         * that parse throw.
         */
        private String goods_price;
        /**
         * Reads 0 when never set.
         */
        private int cost_price;
        /**
         * Held as one String; this class does not inspect, trim or shorten it.
         */
        private String introduction;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public int getCost_price() {
            return cost_price;
        }

        public void setCost_price(int cost_price) {
            this.cost_price = cost_price;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }
    }
}
