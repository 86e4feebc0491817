package l2;

/**
 * Stand-in for the image loader's downsample strategy.
 */
public class m_2 {
}
