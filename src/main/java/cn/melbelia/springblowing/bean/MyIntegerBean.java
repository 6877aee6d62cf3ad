/*
 * Holds a list of entries pairing an event string and an add_time string with an int num; the
 * accessors only store and return the fields.
 */
package cn.melbelia.springblowing.bean;

import java.util.List;

public class MyIntegerBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String event;
        private String add_time;
        /**
         * Defaults to 0 and takes any int, negative included, because setNum assigns without a
         * check.
         */
        private int num;

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
