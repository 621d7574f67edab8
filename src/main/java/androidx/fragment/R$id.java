/*
 * Declares three constant integer identifiers in a final class, usable as compile-time constants.
 */
package androidx.fragment;

public final class R$id {
    public static final int fragment_container_view_tag = 0x7f0803a4;
    public static final int special_effects_controller_view_tag = 0x7f0811f1;
    public static final int visible_removing_fragment_view_tag = 0x7f081534;
}
