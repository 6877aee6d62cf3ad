/*
 * Wraps one nested GoodsDescBean that holds two strings, goods_desc and body. The outer object
 * carries only that reference, which stays null until setGoodsDesc is called.
 */
package cn.melbelia.springblowing.bean;

public class GoodsGoodsExtensionBean {
    private GoodsDescBean goodsDesc;

    public GoodsDescBean getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(GoodsDescBean goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    /**
     * Static nested class, so it can be created without an outer instance.
     */
    public static class GoodsDescBean {
        private String goods_desc;
        private String body;

        public String getGoods_desc() {
            return goods_desc;
        }

        public void setGoods_desc(String goods_desc) {
            this.goods_desc = goods_desc;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }
    }
}
