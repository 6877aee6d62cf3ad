/*
 * Plain data holder: a specification has a name and a list of child entries, and each child holds
 * only a name. The accessors store and return references without checks or copies.
 */
package cn.melbelia.springblowing.bean;

import java.util.List;

public class SpecificationBean {
    private String name;
    /**
     * Stays null until setChildBeen is called.
     */
    private List<SpecificationChildBean> childBeen;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SpecificationChildBean> getChildBeen() {
        return childBeen;
    }

    public void setChildBeen(List<SpecificationChildBean> childBeen) {
        this.childBeen = childBeen;
    }

    public static class SpecificationChildBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
