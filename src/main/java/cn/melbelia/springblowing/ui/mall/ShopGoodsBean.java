/*
 * Data holder for a list of goods entries, each with an int id, a sale count and text fields for
 * image, name and price; nothing is validated.
 */
package cn.melbelia.springblowing.ui.mall;

import java.util.List;

public class ShopGoodsBean {
    /**
     * Null until setGoodsList is called, and stored as given.
     */
    private List<GoodsListBean> goodsList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public static class GoodsListBean {
        /**
         * Nothing here keeps ids unique across entries.
         */
        private int id;
        private String goods_image;
        private String goods_name;
        /**
         * The int fields are 0 when never set.
         */
        private int sale_number;
        /**
         * The price is kept as text, so any arithmetic needs parsing first.
         */
        private String goods_price;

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

        public int getSale_number() {
            return sale_number;
        }

        public void setSale_number(int sale_number) {
            this.sale_number = sale_number;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }
    }
}
