package l2;

/**
 * Stand-in for the image loader's downsample strategies: a fit center, b center inside,
 * c center outside.
 */
public final class n_2 {

    public static final m_2 a = new m_2();
    public static final m_2 b = new m_2();
    public static final m_2 c = new m_2();
}
