/*
 * An entry of the indexed city list whose name is both the text turned into pinyin and the value
 * shown.
 */
package cn.melbelia.springblowing.widget.city;

public class CityStringBean extends BaseIndexPinyinBean {
    private String cityName;

    public CityStringBean(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    public String getTarget() {
        return cityName;
    }
}
