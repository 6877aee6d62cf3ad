/*
 * Holds a list of entries that each carry one image String; the outer class only wraps that list,
 * and both levels simply store and return what they are given.
 */
package cn.melbelia.springblowing.bean;

import java.util.List;

public class AdBean {
    private List<AdDataBean> adData;

    public List<AdDataBean> getAdData() {
        return adData;
    }

    public void setAdData(List<AdDataBean> adData) {
        this.adData = adData;
    }

    public static class AdDataBean {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
