/*
 * Mutable holder of four strings that set fills together and clear resets to null, so one instance
 * can be refilled and reused.
 */
package app.util;

public class ConnectionInfo {

    public String first;
    public String second;
    public String third;
    public String fourth;

    public void set(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public void clear() {
        this.first = null;
        this.second = null;
        this.third = null;
        this.fourth = null;
    }
}
