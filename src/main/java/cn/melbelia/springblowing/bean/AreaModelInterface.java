/*
 * Gives implementers one shared accessor, getName, that returns a name string.
 */
package cn.melbelia.springblowing.bean;

public interface AreaModelInterface {
    String getName();
}
