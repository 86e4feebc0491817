package q2;

import l2.m_2;

/**
 * Stand-in for the image loader's request options: j holds the option flags, w allows the view's
 * scale type to pick options, H marks those picked; the transformation and the downsample
 * strategy are kept as given.
 */
public class a_2 implements Cloneable {

    public int j;
    public boolean w = true;
    public boolean H;
    public m_2 downsample;
    public Object transformation;

    public static boolean f(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public a_2 i() {
        return this;
    }

    public a_2 q(Object transformation) {
        this.transformation = transformation;
        return this;
    }

    public a_2 o(Object transformation, boolean required) {
        this.transformation = transformation;
        return this;
    }

    public a_2 g(m_2 downsample, Object transformation) {
        this.downsample = downsample;
        this.transformation = transformation;
        return this;
    }

    @Override
    public a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
