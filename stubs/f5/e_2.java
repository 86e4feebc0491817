package f5;

/**
 * Stand-in for the consent SDK's request parameters, as MainActivity sets them: a flag, and the
 * test device id or debug geography.
 */
public final class e_2 {

    public boolean a;
    public String b;

    public e_2() {
    }

    public e_2(e_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
    }
}
