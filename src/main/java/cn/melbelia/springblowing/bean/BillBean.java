/*
 * Mutable holder of a company string and two integer type codes, with plain getters and setters.
 * It is Serializable, so instances can go through Java serialization.
 */
package cn.melbelia.springblowing.bean;

import java.io.Serializable;

public class BillBean implements Serializable {
    private String company;
    private int billType;
    private int contentType;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
