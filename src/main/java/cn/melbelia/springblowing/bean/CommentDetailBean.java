/*
 * Wraps one goods record together with a single nested record: the outer class holds a
 * GoodsCommListBean carrying goods image, name, count, attr_list and price, and that in turn holds
 * a GoodsCommInfoBean with star, headimgurl, nickname, contain and add_time. Each level only
 * stores and returns values; nothing is parsed or checked, so any nested object can be null if its
 * setter never ran.
 */
package cn.melbelia.springblowing.bean;

public class CommentDetailBean {
    private GoodsCommListBean goodsCommList;

    public GoodsCommListBean getGoodsCommList() {
        return goodsCommList;
    }

    public void setGoodsCommList(GoodsCommListBean goodsCommList) {
        this.goodsCommList = goodsCommList;
    }

    public static class GoodsCommListBean {
        private String goods_image;
        private String goods_name;
        private int goods_number;
        /**
         * attr_list is a single String here, not a list of objects as in the cart's attrList; this
         * class does not split it.
         */
        private String attr_list;
        /**
         * price is kept as a String, unlike the double goods_price in the cart and goods detail
         * beans, so arithmetic on it needs an explicit parse such as Double.parseDouble.
         */
        private String price;
        private GoodsCommInfoBean goodsCommInfo;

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

        public int getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(int goods_number) {
            this.goods_number = goods_number;
        }

        public String getAttr_list() {
            return attr_list;
        }

        public void setAttr_list(String attr_list) {
            this.attr_list = attr_list;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public GoodsCommInfoBean getGoodsCommInfo() {
            return goodsCommInfo;
        }

        public void setGoodsCommInfo(GoodsCommInfoBean goodsCommInfo) {
            this.goodsCommInfo = goodsCommInfo;
        }

        public static class GoodsCommInfoBean {
            /**
             * star is an int that reads 0 when never set, so a stored 0 cannot be told apart from
             * a missing value.
             */
            private int star;
            private String headimgurl;
            private String nickname;
            private String contain;
            /**
             * add_time is kept as text; no date parsing or format check happens here.
             */
            private String add_time;

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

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

            public String getContain() {
                return contain;
            }

            public void setContain(String contain) {
                this.contain = contain;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }
        }
    }
}
