/*
 * Pairs a name with a second string, darwable. The constructor sets both, and the setters can
 * replace either one later.
 */
package cn.melbelia.springblowing.bean;

public class CateHomeBean {
    private String name;
    private String darwable;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDarwable() {
        return darwable;
    }

    public void setDarwable(String darwable) {
        this.darwable = darwable;
    }

    /**
     * There is no no-argument constructor, so both values must be given at creation.
     */
    public CateHomeBean(String name, String darwable) {
        this.name = name;
        this.darwable = darwable;
    }
}
