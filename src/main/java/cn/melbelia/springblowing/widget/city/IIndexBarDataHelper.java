package cn.melbelia.springblowing.widget.city;

import java.util.List;

/**
 * Steps that prepare pinyin-indexed data for an index bar: convert the entries, fill their index
 * tags, sort them and collect the index list. Each step returns the helper, so calls can chain.
 */
public interface IIndexBarDataHelper {
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas);

    IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> sourceDatas);

    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas);

    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> indexDatas);
}
