/*
 * Holds a list of SystemDataBean entries, each with an int message_type and title, content and
 * add_time Strings.
 */
package cn.melbelia.springblowing.bean;

import java.util.List;

public class MessageBean {
    private List<SystemDataBean> systemData;

    public List<SystemDataBean> getSystemData() {
        return systemData;
    }

    public void setSystemData(List<SystemDataBean> systemData) {
        this.systemData = systemData;
    }

    public static class SystemDataBean {
        /**
         * Stored as given; this class defines no constants for it, does not check its range, and
         * it reads 0 when never set.
         */
        private int message_type;
        private String title;
        private String content;
        private String add_time;

        public int getMessage_type() {
            return message_type;
        }

        public void setMessage_type(int message_type) {
            this.message_type = message_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
