/*
 * Works on lists of BaseIndexPinyinBean in place. convert stores each entry's pinyin, fillInexTag
 * derives its tag from the first letter, sortSourceDatas runs both and then sorts, and
 * getSortedIndexDatas collects the distinct tags. Entries whose isNeedToPinyin is false are
 * skipped by convert and fillInexTag, so they keep whatever pinyin and tag they were given. Each
 * step returns this, so calls can be chained.
 */
package cn.melbelia.springblowing.widget.city;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Pinyin, index tags and sorting for the IndexBar, with pinyin4j. Chinese characters become upper
 * case pinyin without tones (words with several readings are looked up as phrases), other
 * characters are kept.
 */
public class IndexBarDataHelperImpl implements IIndexBarDataHelper {
    private static final String OTHER_TAG = "#";
    private HanyuPinyinOutputFormat format;

    public IndexBarDataHelperImpl() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // Writes ü as v, so the pinyin holds only ASCII letters.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    @Override
    public IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas) {
        for (BaseIndexPinyinBean bean : datas) {
            if (bean.isNeedToPinyin()) {
                try {
                    // The empty separator joins the syllables; the final flag keeps characters
                    // that have no pinyin in the result as they are.
                    bean.setPinyin(PinyinHelper.toHanYuPinyinString(bean.getTarget(), format, "", true));
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                    // On a format error the raw text is used as the pinyin, so the later steps
                    // still have a value.
                    bean.setPinyin(bean.getTarget());
                }
            }
        }
        return this;
    }

    /**
     * 首字母A-Z作为tag，其它为"#"；不转拼音的数据保留自己的tag
     */
    @Override
    public IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> sourceDatas) {
        for (BaseIndexPinyinBean bean : sourceDatas) {
            if (bean.isNeedToPinyin()) {
                String pinyin = bean.getPinyin();
                // An empty pinyin maps to a blank, which falls into the "#" group, as a digit or
                // symbol would.
                char first = pinyin.isEmpty() ? ' ' : Character.toUpperCase(pinyin.charAt(0));
                if (first >= 'A' && first <= 'Z') {
                    bean.setIndexTag(String.valueOf(first));
                } else {
                    bean.setIndexTag(OTHER_TAG);
                }
            }
        }
        return this;
    }

    /**
     * Sorts by pinyin, entries tagged "#" last.
     */
    @Override
    public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        convert(sourceDatas);
        fillInexTag(sourceDatas);
        Collections.sort(sourceDatas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean o1, BaseIndexPinyinBean o2) {
                boolean other1 = OTHER_TAG.equals(o1.getIndexTag());
                boolean other2 = OTHER_TAG.equals(o2.getIndexTag());
                if (other1 != other2) {
                    // Any "#" entry sorts after every lettered one; within each group, the pinyin
                    // strings compare by character code.
                    return other1 ? 1 : -1;
                }
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });
        return this;
    }

    /**
     * Appends each tag of sourceDatas not yet in indexDatas, in the order of sourceDatas.
     */
    @Override
    public IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> indexDatas) {
        for (BaseIndexPinyinBean bean : sourceDatas) {
            String tag = bean.getIndexTag();
            if (!indexDatas.contains(tag)) {
                // Keeps the first appearance: tags B, A, B, # give B, A, #. On a list already
                // sorted by pinyin, this is alphabetical order with # last.
                indexDatas.add(tag);
            }
        }
        return this;
    }
}
