package cn.melbelia.springblowing.widget.city;

/**
 * Lets an item report whether a floating header is shown for it.
 */
public interface ISuspensionInterface {
    /**
     * @return 输入悬浮tag的数据，可以是首字母也可以是其它
     */
    String getSuspensionTag();

    boolean isShowSuspension();
}
