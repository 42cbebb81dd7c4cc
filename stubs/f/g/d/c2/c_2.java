// Stand-in for the ironSource SDK, which no registry serves (see README.md).
package f.g.d.c2;

/** An error: its code and message. */
public class c_2 {
    public final int b;
    public final String a_5;

    public c_2(int b, String a_5) {
        this.b = b;
        this.a_5 = a_5;
    }
}
