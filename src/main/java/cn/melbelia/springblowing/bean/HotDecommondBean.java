/*
 * Holds a list of AdDataBean entries, each with an int id, an image String and a list of
 * GoodsListBean items that carry one goods_image each.
 */
package cn.melbelia.springblowing.bean;

import java.io.Serializable;
import java.util.List;

public class HotDecommondBean {
    private List<AdDataBean> adData;

    public List<AdDataBean> getAdData() {
        return adData;
    }

    public void setAdData(List<AdDataBean> adData) {
        this.adData = adData;
    }

    /**
     * Implements Serializable while the outer class does not, so an entry can be written with Java
     * serialization on its own; that succeeds only if the runtime goodsList object is itself
     * serializable, such as an ArrayList.
     */
    public static class AdDataBean implements Serializable {
        private int id;
        private String image;
        private List<GoodsListBean> goodsList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Also Serializable, which an AdDataBean holding these items needs in order to serialize;
         * with no serialVersionUID declared, changing its fields changes the computed one.
         */
        public static class GoodsListBean implements Serializable {
            private String goods_image;

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }
        }
    }
}
