/*
 * Holds a list of goods entries, each with an int id, an image string and a checked flag, as plain
 * fields behind getters and setters that only store and return them.
 */
package cn.melbelia.springblowing.bean;

import java.util.List;

public class MyCollectBean {
    private List<GoodsListBean> goodsList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public static class GoodsListBean {
        private int id;
        private String goods_image;
        /**
         * Starts false for a new entry and changes only through setChecked; nothing here links it
         * to the id or the image.
         */
        private boolean checked;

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

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
