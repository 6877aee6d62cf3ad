package cn.melbelia.springblowing.widget.city;

/**
 * An entry of the indexed list: the text to turn into pinyin, the pinyin, and the index tag
 * (A-Z or "#") that the IndexBar shows and, by default, the sticky title.
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface {
    private String pinyin;
    private String indexTag;

    /**
     * @return 需要转成拼音的文字
     */
    public abstract String getTarget();

    /**
     * Entries answering false keep the tag they were given and are not sorted by pinyin.
     */
    public boolean isNeedToPinyin() {
        return true;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getIndexTag() {
        return indexTag;
    }

    public void setIndexTag(String indexTag) {
        this.indexTag = indexTag;
    }

    @Override
    public String getSuspensionTag() {
        return indexTag;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }
}
