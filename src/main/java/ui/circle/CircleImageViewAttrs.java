/*
 * Styleable attribute array for a circular image view, plus the index of each of its five
 * attributes within that array.
 */
package ui.circle;

public final class CircleImageViewAttrs {
    /**
     * The index constants below must match positions in this array, which lists the attributes in
     * alphabetical order of name.
     */
    public static final int[] CircleImageView = {
            0x7f04009c, 0x7f04009d, 0x7f04009e, 0x7f04009f,
            0x7f0400a0
    };
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_circle_background_color = 3;
    public static final int CircleImageView_civ_fill_color = 4;
}
