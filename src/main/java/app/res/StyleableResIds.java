/*
 * Holds integer arrays of attribute identifiers together with int constants that name positions
 * inside them, so a value is read as an element at a named position, for example
 * styleableThemeAttrs[styleableThemeAttrsIndex84]. Every member is a static blank final assigned
 * once in the single static initializer, which runs when the class is first initialized. Each
 * position constant equals the number at the end of its name and is a valid index into the array
 * its name matches. That pairing holds only while every array keeps its current element order and
 * length.
 */
package app.res;

/**
 * Attribute arrays for styled views, and the position of single attributes within those arrays.
 */
public abstract class StyleableResIds {
    /**
     * These position constants have no initializers, so under Java's rules they are not
     * compile-time constants: callers read them from this class at run time instead of inlining
     * them, and they cannot be used as switch case labels. styleableSpinnerAttrs has six elements,
     * and positions 0, 2, 3, 4 and 5 are named here, while position 1 has no constant.
     */
    public static final int styleableSpinnerAttrsIndex2;
    /**
     * styleableViewAttrs has 21 elements, and the named positions are 1 through 14, 17 and 18.
     * Position 18 resolves to 2130969210, the third value on the array's last line, and the
     * highest valid index is 20.
     */
    public static final int styleableViewAttrsIndex18;
    /**
     * styleableFontAttrs has 17 elements and every position from 0 to 16 has a constant here, so
     * 16 is its last index.
     */
    public static final int styleableFontAttrsIndex15;
    /**
     * styleableBorderAttrs has 30 elements and every position except 1 has a constant. Position 28
     * resolves to 2130969636, the fifth of the six values on the array's last line.
     */
    public static final int styleableBorderAttrsIndex28;
    public static final int styleableSpinnerAttrsIndex3;
    /**
     * styleableFragmentAttrs has 23 elements, and each position from 0 to 22 is named.
     */
    public static final int styleableFragmentAttrsIndex0;
    public static final int styleableFontAttrsIndex16;
    public static final int styleableBorderAttrsIndex29;
    public static final int styleableSpinnerAttrsIndex4;
    /**
     * styleableThemeAttrs has 125 elements, yet only positions 0, 1, 84 and 114 through 124 have
     * constants, and 124 is its final index.
     */
    public static final int styleableThemeAttrsIndex0;
    public static final int styleableFragmentAttrsIndex1;
    public static final int styleableSpinnerAttrsIndex5;
    public static final int styleableThemeAttrsIndex1;
    public static final int styleableFragmentAttrsIndex2;
    public static final int styleableAppBarAttrsIndex0;
    /**
     * styleableStateAttrs holds five values, and only its first and last positions, 0 and 4, are
     * named.
     */
    public static final int styleableStateAttrsIndex0;
    public static final int styleableThemeAttrsIndex84;
    public static final int styleableFragmentAttrsIndex3;
    public static final int styleableAppBarAttrsIndex1;
    public static final int styleableStateAttrsIndex4;
    public static final int styleableToolbarAttrsIndex0;
    public static final int styleableThemeAttrsIndex114;
    public static final int styleableFragmentAttrsIndex4;
    public static final int styleableAppBarAttrsIndex2;
    public static final int styleableToolbarAttrsIndex1;
    public static final int styleableThemeAttrsIndex115;
    public static final int styleableFragmentAttrsIndex5;
    public static final int styleableAppBarAttrsIndex3;
    /**
     * styleableSliderAttrs and styleableTransitionAttrs each hold three values, and all three
     * positions of each are named.
     */
    public static final int styleableSliderAttrsIndex0;
    public static final int styleableThemeAttrsIndex116;
    public static final int styleableFragmentAttrsIndex6;
    public static final int styleableAppBarAttrsIndex4;
    public static final int styleableSliderAttrsIndex1;
    /**
     * styleableTextAttrs has eight elements, each named by a constant from 0 to 7.
     */
    public static final int styleableTextAttrsIndex0;
    public static final int styleableThemeAttrsIndex117;
    public static final int styleableFragmentAttrsIndex7;
    public static final int styleableSliderAttrsIndex2;
    public static final int styleableTextAttrsIndex1;
    public static final int styleableThemeAttrsIndex118;
    public static final int styleableFragmentAttrsIndex8;
    public static final int styleableTextAttrsIndex2;
    public static final int styleableThemeAttrsIndex119;
    public static final int styleableFragmentAttrsIndex9;
    public static final int styleableTransitionAttrsIndex0;
    public static final int styleableTextAttrsIndex3;
    public static final int styleableThemeAttrsIndex120;
    public static final int styleableFragmentAttrsIndex10;
    public static final int styleableTransitionAttrsIndex1;
    public static final int styleableTextAttrsIndex4;
    public static final int styleableThemeAttrsIndex121;
    public static final int styleableFragmentAttrsIndex11;
    /**
     * styleableFrameAttrs has 16 elements; positions 0 through 5 and 10 through 15 are named,
     * leaving 6 to 9 without constants.
     */
    public static final int styleableFrameAttrsIndex0;
    public static final int styleableTransitionAttrsIndex2;
    public static final int styleableTextAttrsIndex5;
    public static final int styleableThemeAttrsIndex122;
    public static final int styleableFragmentAttrsIndex12;
    public static final int styleableFrameAttrsIndex1;
    public static final int styleableTextAttrsIndex6;
    public static final int styleableThemeAttrsIndex123;
    public static final int styleableFragmentAttrsIndex13;
    public static final int styleableFrameAttrsIndex2;
    public static final int styleableTextAttrsIndex7;
    public static final int styleableThemeAttrsIndex124;
    public static final int styleableFragmentAttrsIndex14;
    public static final int styleableFrameAttrsIndex3;
    public static final int styleableFragmentAttrsIndex15;
    public static final int styleableFrameAttrsIndex4;
    public static final int styleableLayoutAttrsIndex0;
    public static final int styleableFragmentAttrsIndex16;
    public static final int styleableFrameAttrsIndex5;
    public static final int styleableFragmentAttrsIndex17;
    public static final int styleableFrameAttrsIndex10;
    public static final int styleableFragmentAttrsIndex18;
    public static final int styleableFrameAttrsIndex11;
    /**
     * styleableProgressAttrs has four elements and only positions 1 to 3 are named, so its first
     * element has no constant.
     */
    public static final int styleableProgressAttrsIndex1;
    public static final int styleableButtonAttrsIndex0;
    public static final int styleableFragmentAttrsIndex19;
    public static final int styleableFrameAttrsIndex12;
    public static final int styleableProgressAttrsIndex2;
    public static final int styleableButtonAttrsIndex1;
    public static final int styleableFragmentAttrsIndex20;
    public static final int styleableFrameAttrsIndex13;
    public static final int styleableProgressAttrsIndex3;
    public static final int styleableButtonAttrsIndex2;
    public static final int styleableFragmentAttrsIndex21;
    public static final int styleableFrameAttrsIndex14;
    public static final int styleableButtonAttrsIndex3;
    public static final int styleableFragmentAttrsIndex22;
    public static final int styleableFrameAttrsIndex15;
    public static final int styleableCheckAttrsIndex0;
    public static final int styleableCheckAttrsIndex1;
    /**
     * styleablePopupAttrs has nine elements, of which only positions 1, 5, 7 and 8 are named.
     */
    public static final int styleablePopupAttrsIndex1;
    public static final int styleableBorderAttrsIndex0;
    public static final int styleableCheckAttrsIndex2;
    public static final int styleablePopupAttrsIndex5;
    public static final int styleableBorderAttrsIndex2;
    /**
     * styleableAttrs has 29 elements, and the named positions are 0 to 3, 7, 9, 10, 12 to 15, 17,
     * 20, 22 and 25 to 28.
     */
    public static final int styleableAttrsIndex0;
    public static final int styleableCheckAttrsIndex3;
    public static final int styleablePopupAttrsIndex7;
    public static final int styleableBorderAttrsIndex3;
    public static final int styleableAttrsIndex1;
    public static final int styleablePopupAttrsIndex8;
    public static final int styleableBorderAttrsIndex4;
    public static final int styleableAttrsIndex2;
    public static final int styleableMenuAttrsIndex0;
    public static final int styleableBorderAttrsIndex5;
    public static final int styleableAttrsIndex3;
    public static final int styleableMenuAttrsIndex1;
    /**
     * styleableListAttrs has nine elements, all named from 0 to 8.
     */
    public static final int styleableListAttrsIndex0;
    /**
     * styleableCompatAttrs has three elements; positions 0 and 2 are named and 1 is not.
     */
    public static final int styleableCompatAttrsIndex0;
    public static final int styleableBorderAttrsIndex6;
    public static final int styleableAttrsIndex7;
    public static final int styleableMenuAttrsIndex2;
    public static final int styleableListAttrsIndex1;
    public static final int styleableCompatAttrsIndex2;
    public static final int styleableBorderAttrsIndex7;
    public static final int styleableAttrsIndex9;
    public static final int styleableMenuAttrsIndex3;
    public static final int styleableListAttrsIndex2;
    public static final int styleableBorderAttrsIndex8;
    public static final int styleableAttrsIndex10;
    public static final int styleableMenuAttrsIndex4;
    public static final int styleableListAttrsIndex3;
    public static final int styleableBorderAttrsIndex9;
    public static final int styleableAttrsIndex12;
    public static final int styleableMenuAttrsIndex5;
    public static final int styleableListAttrsIndex4;
    public static final int styleableChipAttrsIndex0;
    public static final int styleableBorderAttrsIndex10;
    public static final int styleableAttrsIndex13;
    public static final int styleableMenuAttrsIndex6;
    public static final int styleableListAttrsIndex5;
    public static final int styleableChipAttrsIndex1;
    public static final int styleableBorderAttrsIndex11;
    public static final int styleableAttrsIndex14;
    public static final int styleableListAttrsIndex6;
    public static final int styleableBorderAttrsIndex12;
    public static final int styleableAttrsIndex15;
    public static final int styleableViewAttrsIndex1;
    public static final int styleableListAttrsIndex7;
    public static final int styleableFontAttrsIndex0;
    public static final int styleableBorderAttrsIndex13;
    public static final int styleableAttrsIndex17;
    public static final int styleableViewAttrsIndex2;
    public static final int styleableListAttrsIndex8;
    public static final int styleableFontAttrsIndex1;
    public static final int styleableBorderAttrsIndex14;
    public static final int styleableAttrsIndex20;
    public static final int styleableViewAttrsIndex3;
    public static final int styleableFontAttrsIndex2;
    public static final int styleableBorderAttrsIndex15;
    public static final int styleableAttrsIndex22;
    public static final int styleableViewAttrsIndex4;
    /**
     * styleableScrollAttrs has four elements, and only positions 0 and 3 are named.
     */
    public static final int styleableScrollAttrsIndex0;
    public static final int styleableFontAttrsIndex3;
    public static final int styleableBorderAttrsIndex16;
    public static final int styleableAttrsIndex25;
    public static final int styleableViewAttrsIndex5;
    public static final int styleableScrollAttrsIndex3;
    public static final int styleableFontAttrsIndex4;
    public static final int styleableBorderAttrsIndex17;
    public static final int styleableAttrsIndex26;
    public static final int styleableViewAttrsIndex6;
    public static final int styleableFontAttrsIndex5;
    public static final int styleableBorderAttrsIndex18;
    public static final int styleableAttrsIndex27;
    public static final int styleableViewAttrsIndex7;
    public static final int styleableSwipeAttrsIndex0;
    public static final int styleableFontAttrsIndex6;
    public static final int styleableBorderAttrsIndex19;
    public static final int styleableAttrsIndex28;
    public static final int styleableViewAttrsIndex8;
    public static final int styleableSwipeAttrsIndex1;
    public static final int styleableFontAttrsIndex7;
    public static final int styleableBorderAttrsIndex20;
    public static final int styleableViewAttrsIndex9;
    public static final int styleableFontAttrsIndex8;
    public static final int styleableBorderAttrsIndex21;
    public static final int styleableSwitchAttrsIndex0;
    public static final int styleableViewAttrsIndex10;
    /**
     * styleableNavAttrs has six elements, and every position from 0 to 5 is named.
     */
    public static final int styleableNavAttrsIndex0;
    public static final int styleableFontAttrsIndex9;
    public static final int styleableBorderAttrsIndex22;
    public static final int styleableViewAttrsIndex11;
    public static final int styleableNavAttrsIndex1;
    public static final int styleableFontAttrsIndex10;
    public static final int styleableBorderAttrsIndex23;
    public static final int styleableFlagAttrsIndex0;
    public static final int styleableViewAttrsIndex12;
    public static final int styleableNavAttrsIndex2;
    public static final int styleableFontAttrsIndex11;
    public static final int styleableBorderAttrsIndex24;
    public static final int styleableViewAttrsIndex13;
    public static final int styleableNavAttrsIndex3;
    public static final int styleableFontAttrsIndex12;
    public static final int styleableBorderAttrsIndex25;
    public static final int styleableViewAttrsIndex14;
    public static final int styleableNavAttrsIndex4;
    public static final int styleableFontAttrsIndex13;
    public static final int styleableBorderAttrsIndex26;
    public static final int styleableSpinnerAttrsIndex0;
    public static final int styleableViewAttrsIndex17;
    public static final int styleableNavAttrsIndex5;
    public static final int styleableFontAttrsIndex14;
    public static final int styleableBorderAttrsIndex27;
    /**
     * Every array below lists its values in strictly ascending order with no repeats inside one
     * array, and the position constants above depend on that order. Inserting or removing an
     * element shifts every later position, so constants past that point would then read different
     * values. The final modifier fixes only which array a field refers to: elements can still be
     * written, and any such write is seen by every reader of the field.
     */
    public static final int[] styleableAttrs;
    public static final int[] styleableSwitchAttrs;
    public static final int[] styleableFlagAttrs;
    /**
     * Zero-length array, so reading any index throws ArrayIndexOutOfBoundsException; no position
     * constant in this class refers to it.
     */
    public static final int[] styleableEmptyAttrs;
    public static final int[] styleableSpinnerAttrs;
    public static final int[] styleableToolbarAttrs;
    public static final int[] styleableTextAttrs;
    /**
     * styleableRecyclerAttrs and styleableEditAttrs are built from the same six values in the same
     * order but by separate array creations, so they are distinct objects: comparing the fields
     * with == gives false, while Arrays.equals gives true.
     */
    public static final int[] styleableRecyclerAttrs;
    public static final int[] styleableMiscAttrs;
    public static final int[] styleableTabAttrs;
    public static final int[] styleableProgressAttrs;
    public static final int[] styleableCheckAttrs;
    public static final int[] styleableMenuAttrs;
    public static final int[] styleableViewAttrs;
    public static final int[] styleableThemeAttrs;
    public static final int[] styleableLayoutAttrs;
    public static final int[] styleableImageAttrs;
    public static final int[] styleableButtonAttrs;
    public static final int[] styleableItemAttrs;
    public static final int[] styleableGridAttrs;
    public static final int[] styleableDialogAttrs;
    public static final int[] styleableSearchAttrs;
    public static final int[] styleableDrawerAttrs;
    public static final int[] styleableListAttrs;
    public static final int[] styleableScrollAttrs;
    public static final int[] styleableSwipeAttrs;
    public static final int[] styleableNavAttrs;
    public static final int[] styleableFragmentAttrs;
    public static final int[] styleablePopupAttrs;
    public static final int[] styleableCompatAttrs;
    public static final int[] styleableBadgeAttrs;
    public static final int[] styleableChipAttrs;
    public static final int[] styleableFontAttrs;
    public static final int[] styleableAppBarAttrs;
    public static final int[] styleableEditAttrs;
    public static final int[] styleableSpaceAttrs;
    public static final int[] styleableGroupAttrs;
    public static final int[] styleableFrameAttrs;
    public static final int[] styleableBorderAttrs;
    public static final int[] styleableStateAttrs;
    public static final int[] styleableSliderAttrs;
    public static final int[] styleableTransitionAttrs;

    static {
        // Each assignment stores the number that ends the constant's name, so for example Index2
        // gets 2. Every right-hand side is a literal and nothing in this block reads another
        // field, so the order of these lines has no effect on the results. Java does require each
        // blank final to be assigned exactly once, so a deleted or repeated line fails to compile.
        styleableSpinnerAttrsIndex2 = 2;
        styleableViewAttrsIndex18 = 18;
        styleableFontAttrsIndex15 = 15;
        styleableBorderAttrsIndex28 = 28;
        styleableSpinnerAttrsIndex3 = 3;
        styleableFragmentAttrsIndex0 = 0;
        styleableFontAttrsIndex16 = 16;
        styleableBorderAttrsIndex29 = 29;
        styleableSpinnerAttrsIndex4 = 4;
        styleableThemeAttrsIndex0 = 0;
        styleableFragmentAttrsIndex1 = 1;
        styleableSpinnerAttrsIndex5 = 5;
        styleableThemeAttrsIndex1 = 1;
        styleableFragmentAttrsIndex2 = 2;
        styleableAppBarAttrsIndex0 = 0;
        styleableStateAttrsIndex0 = 0;
        // Worked lookup: in styleableThemeAttrs each full line holds eight values and 84 = 10 × 8
        // + 4, so element 84 is the fifth value on the eleventh line, 2130969357.
        styleableThemeAttrsIndex84 = 84;
        styleableFragmentAttrsIndex3 = 3;
        styleableAppBarAttrsIndex1 = 1;
        styleableStateAttrsIndex4 = 4;
        styleableToolbarAttrsIndex0 = 0;
        // Positions 114 to 124 of styleableThemeAttrs hold 2130969676 followed by the ten
        // consecutive values 2130969690 to 2130969699, the last of which sits at index 124.
        styleableThemeAttrsIndex114 = 114;
        styleableFragmentAttrsIndex4 = 4;
        styleableAppBarAttrsIndex2 = 2;
        styleableToolbarAttrsIndex1 = 1;
        styleableThemeAttrsIndex115 = 115;
        styleableFragmentAttrsIndex5 = 5;
        styleableAppBarAttrsIndex3 = 3;
        styleableSliderAttrsIndex0 = 0;
        styleableThemeAttrsIndex116 = 116;
        styleableFragmentAttrsIndex6 = 6;
        styleableAppBarAttrsIndex4 = 4;
        styleableSliderAttrsIndex1 = 1;
        styleableTextAttrsIndex0 = 0;
        styleableThemeAttrsIndex117 = 117;
        styleableFragmentAttrsIndex7 = 7;
        styleableSliderAttrsIndex2 = 2;
        styleableTextAttrsIndex1 = 1;
        styleableThemeAttrsIndex118 = 118;
        styleableFragmentAttrsIndex8 = 8;
        styleableTextAttrsIndex2 = 2;
        styleableThemeAttrsIndex119 = 119;
        styleableFragmentAttrsIndex9 = 9;
        styleableTransitionAttrsIndex0 = 0;
        styleableTextAttrsIndex3 = 3;
        styleableThemeAttrsIndex120 = 120;
        styleableFragmentAttrsIndex10 = 10;
        styleableTransitionAttrsIndex1 = 1;
        styleableTextAttrsIndex4 = 4;
        styleableThemeAttrsIndex121 = 121;
        styleableFragmentAttrsIndex11 = 11;
        styleableFrameAttrsIndex0 = 0;
        styleableTransitionAttrsIndex2 = 2;
        styleableTextAttrsIndex5 = 5;
        styleableThemeAttrsIndex122 = 122;
        styleableFragmentAttrsIndex12 = 12;
        styleableFrameAttrsIndex1 = 1;
        styleableTextAttrsIndex6 = 6;
        styleableThemeAttrsIndex123 = 123;
        styleableFragmentAttrsIndex13 = 13;
        styleableFrameAttrsIndex2 = 2;
        styleableTextAttrsIndex7 = 7;
        styleableThemeAttrsIndex124 = 124;
        styleableFragmentAttrsIndex14 = 14;
        styleableFrameAttrsIndex3 = 3;
        styleableFragmentAttrsIndex15 = 15;
        styleableFrameAttrsIndex4 = 4;
        styleableLayoutAttrsIndex0 = 0;
        styleableFragmentAttrsIndex16 = 16;
        styleableFrameAttrsIndex5 = 5;
        styleableFragmentAttrsIndex17 = 17;
        styleableFrameAttrsIndex10 = 10;
        styleableFragmentAttrsIndex18 = 18;
        styleableFrameAttrsIndex11 = 11;
        styleableProgressAttrsIndex1 = 1;
        styleableButtonAttrsIndex0 = 0;
        styleableFragmentAttrsIndex19 = 19;
        styleableFrameAttrsIndex12 = 12;
        styleableProgressAttrsIndex2 = 2;
        styleableButtonAttrsIndex1 = 1;
        styleableFragmentAttrsIndex20 = 20;
        styleableFrameAttrsIndex13 = 13;
        styleableProgressAttrsIndex3 = 3;
        styleableButtonAttrsIndex2 = 2;
        styleableFragmentAttrsIndex21 = 21;
        styleableFrameAttrsIndex14 = 14;
        styleableButtonAttrsIndex3 = 3;
        styleableFragmentAttrsIndex22 = 22;
        styleableFrameAttrsIndex15 = 15;
        styleableCheckAttrsIndex0 = 0;
        styleableCheckAttrsIndex1 = 1;
        styleablePopupAttrsIndex1 = 1;
        styleableBorderAttrsIndex0 = 0;
        styleableCheckAttrsIndex2 = 2;
        styleablePopupAttrsIndex5 = 5;
        styleableBorderAttrsIndex2 = 2;
        styleableAttrsIndex0 = 0;
        styleableCheckAttrsIndex3 = 3;
        styleablePopupAttrsIndex7 = 7;
        styleableBorderAttrsIndex3 = 3;
        styleableAttrsIndex1 = 1;
        styleablePopupAttrsIndex8 = 8;
        styleableBorderAttrsIndex4 = 4;
        styleableAttrsIndex2 = 2;
        styleableMenuAttrsIndex0 = 0;
        styleableBorderAttrsIndex5 = 5;
        styleableAttrsIndex3 = 3;
        styleableMenuAttrsIndex1 = 1;
        styleableListAttrsIndex0 = 0;
        styleableCompatAttrsIndex0 = 0;
        styleableBorderAttrsIndex6 = 6;
        styleableAttrsIndex7 = 7;
        styleableMenuAttrsIndex2 = 2;
        styleableListAttrsIndex1 = 1;
        styleableCompatAttrsIndex2 = 2;
        styleableBorderAttrsIndex7 = 7;
        styleableAttrsIndex9 = 9;
        styleableMenuAttrsIndex3 = 3;
        styleableListAttrsIndex2 = 2;
        styleableBorderAttrsIndex8 = 8;
        styleableAttrsIndex10 = 10;
        styleableMenuAttrsIndex4 = 4;
        styleableListAttrsIndex3 = 3;
        styleableBorderAttrsIndex9 = 9;
        styleableAttrsIndex12 = 12;
        styleableMenuAttrsIndex5 = 5;
        styleableListAttrsIndex4 = 4;
        styleableChipAttrsIndex0 = 0;
        styleableBorderAttrsIndex10 = 10;
        styleableAttrsIndex13 = 13;
        styleableMenuAttrsIndex6 = 6;
        styleableListAttrsIndex5 = 5;
        styleableChipAttrsIndex1 = 1;
        styleableBorderAttrsIndex11 = 11;
        styleableAttrsIndex14 = 14;
        styleableListAttrsIndex6 = 6;
        styleableBorderAttrsIndex12 = 12;
        styleableAttrsIndex15 = 15;
        styleableViewAttrsIndex1 = 1;
        styleableListAttrsIndex7 = 7;
        styleableFontAttrsIndex0 = 0;
        styleableBorderAttrsIndex13 = 13;
        styleableAttrsIndex17 = 17;
        styleableViewAttrsIndex2 = 2;
        styleableListAttrsIndex8 = 8;
        styleableFontAttrsIndex1 = 1;
        styleableBorderAttrsIndex14 = 14;
        styleableAttrsIndex20 = 20;
        styleableViewAttrsIndex3 = 3;
        styleableFontAttrsIndex2 = 2;
        styleableBorderAttrsIndex15 = 15;
        // Index 22 of styleableAttrs holds 2130969380, the same value found at
        // styleableAppBarAttrs[4] and styleableBorderAttrs[17]. A position therefore means
        // something only together with its own array, and constants cannot be swapped between
        // arrays.
        styleableAttrsIndex22 = 22;
        styleableViewAttrsIndex4 = 4;
        styleableScrollAttrsIndex0 = 0;
        styleableFontAttrsIndex3 = 3;
        styleableBorderAttrsIndex16 = 16;
        styleableAttrsIndex25 = 25;
        styleableViewAttrsIndex5 = 5;
        styleableScrollAttrsIndex3 = 3;
        styleableFontAttrsIndex4 = 4;
        styleableBorderAttrsIndex17 = 17;
        styleableAttrsIndex26 = 26;
        styleableViewAttrsIndex6 = 6;
        styleableFontAttrsIndex5 = 5;
        styleableBorderAttrsIndex18 = 18;
        styleableAttrsIndex27 = 27;
        styleableViewAttrsIndex7 = 7;
        styleableSwipeAttrsIndex0 = 0;
        styleableFontAttrsIndex6 = 6;
        styleableBorderAttrsIndex19 = 19;
        styleableAttrsIndex28 = 28;
        styleableViewAttrsIndex8 = 8;
        styleableSwipeAttrsIndex1 = 1;
        styleableFontAttrsIndex7 = 7;
        styleableBorderAttrsIndex20 = 20;
        styleableViewAttrsIndex9 = 9;
        styleableFontAttrsIndex8 = 8;
        styleableBorderAttrsIndex21 = 21;
        styleableSwitchAttrsIndex0 = 0;
        styleableViewAttrsIndex10 = 10;
        styleableNavAttrsIndex0 = 0;
        styleableFontAttrsIndex9 = 9;
        styleableBorderAttrsIndex22 = 22;
        styleableViewAttrsIndex11 = 11;
        styleableNavAttrsIndex1 = 1;
        styleableFontAttrsIndex10 = 10;
        styleableBorderAttrsIndex23 = 23;
        styleableFlagAttrsIndex0 = 0;
        styleableViewAttrsIndex12 = 12;
        styleableNavAttrsIndex2 = 2;
        styleableFontAttrsIndex11 = 11;
        styleableBorderAttrsIndex24 = 24;
        styleableViewAttrsIndex13 = 13;
        styleableNavAttrsIndex3 = 3;
        styleableFontAttrsIndex12 = 12;
        styleableBorderAttrsIndex25 = 25;
        styleableViewAttrsIndex14 = 14;
        styleableNavAttrsIndex4 = 4;
        styleableFontAttrsIndex13 = 13;
        styleableBorderAttrsIndex26 = 26;
        styleableSpinnerAttrsIndex0 = 0;
        styleableViewAttrsIndex17 = 17;
        styleableNavAttrsIndex5 = 5;
        styleableFontAttrsIndex14 = 14;
        styleableBorderAttrsIndex27 = 27;
        // Built after all position constants are set. Its 29 values run over lines of eight,
        // eight, eight and five, so the highest valid index is 28, matching styleableAttrsIndex28.
        styleableAttrs = new int[] { 2130968643, 2130968650, 2130968651, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854,
                2130968855, 2130968893, 2130968910, 2130968911, 2130968942, 2130969046, 2130969053, 2130969059,
                2130969060, 2130969064, 2130969083, 2130969106, 2130969228, 2130969332, 2130969380, 2130969387,
                2130969388, 2130969490, 2130969494, 2130969625, 2130969638 };
        // The single value here also opens styleableScrollAttrs; values shared between arrays,
        // such as 16842960 in styleableMiscAttrs, styleableNavAttrs, styleableFragmentAttrs and
        // styleableTransitionAttrs, are separate elements in each array.
        styleableSwitchAttrs = new int[] { 16842931 };
        styleableFlagAttrs = new int[] { 16843071 };
        styleableEmptyAttrs = new int[0];
        // Positions 0 and 1 match styleableAttrs, but the values at positions 3, 4 and 5 here sit
        // at 13, 26 and 28 in styleableAttrs. So styleableSpinnerAttrsIndex5 reads 2130969638
        // here, while styleableAttrs[5] is 2130968852.
        styleableSpinnerAttrs = new int[] { 2130968643, 2130968650, 2130968786, 2130969046, 2130969494, 2130969638 };
        styleableToolbarAttrs = new int[] { 2130968963, 2130969089 };
        styleableTextAttrs = new int[] { 16842994, 2130968707, 2130968708, 2130969217, 2130969218, 2130969328, 2130969443, 2130969447 };
        styleableRecyclerAttrs = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        styleableMiscAttrs = new int[] { 16842960, 16843161 };
        styleableTabAttrs = new int[] { 16843161, 16843849, 16843850, 16843851 };
        styleableProgressAttrs = new int[] { 16843033, 2130969465, 2130969623, 2130969624 };
        styleableCheckAttrs = new int[] { 16843074, 2130969619, 2130969620, 2130969621 };
        styleableMenuAttrs = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
        styleableViewAttrs = new int[] { 16842804, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641, 2130968923, 2130968924,
                2130968925, 2130968926, 2130968928, 2130968929, 2130968930, 2130968931, 2130968993, 2130969024,
                2130969033, 2130969132, 2130969210, 2130969537, 2130969593 };
        // Holds 125 values in fifteen lines of eight and a final line of five, so position p sits
        // on line p / 8 + 1 at zero-based offset p % 8.
        styleableThemeAttrs = new int[] { 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
                2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
                2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
                2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
                2130968613, 2130968617, 2130968618, 2130968619, 2130968620, 2130968636, 2130968682, 2130968700,
                2130968701, 2130968702, 2130968703, 2130968704, 2130968710, 2130968711, 2130968734, 2130968744,
                2130968799, 2130968800, 2130968802, 2130968804, 2130968805, 2130968806, 2130968807, 2130968824,
                2130968826, 2130968838, 2130968865, 2130968907, 2130968908, 2130968909, 2130968913, 2130968918,
                2130968935, 2130968936, 2130968939, 2130968940, 2130968941, 2130969059, 2130969077, 2130969213,
                2130969214, 2130969215, 2130969216, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223,
                2130969224, 2130969225, 2130969226, 2130969227, 2130969357, 2130969358, 2130969359, 2130969379,
                2130969381, 2130969395, 2130969397, 2130969398, 2130969399, 2130969422, 2130969423, 2130969424,
                2130969425, 2130969457, 2130969458, 2130969502, 2130969560, 2130969562, 2130969563, 2130969564,
                2130969566, 2130969567, 2130969568, 2130969569, 2130969581, 2130969582, 2130969640, 2130969641,
                2130969643, 2130969644, 2130969676, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694,
                2130969695, 2130969696, 2130969697, 2130969698, 2130969699 };
        styleableLayoutAttrs = new int[] { 2130968621 };
        styleableImageAttrs = new int[] { 16843173, 16843551, 16844359, 2130968622, 2130969128 };
        styleableButtonAttrs = new int[] { 16843015, 2130968705, 2130968712, 2130968713 };
        styleableItemAttrs = new int[] { 2130968632, 2130968633, 2130968661, 2130968798, 2130968927, 2130969039, 2130969456, 2130969606 };
        styleableGridAttrs = new int[] { 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031 };
        // Holds ten values, five from the lower numeric range followed by five from the higher
        // one, in the same ascending order every array keeps.
        styleableDialogAttrs = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969023, 2130969032, 2130969033, 2130969034,
                2130969669 };
        styleableSearchAttrs = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051 };
        styleableDrawerAttrs = new int[] { 16843173, 16844052 };
        styleableListAttrs = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968911, 2130968916, 2130969284, 2130969439 };
        styleableScrollAttrs = new int[] { 16842931, 16842996, 16842997, 16843137 };
        styleableSwipeAttrs = new int[] { 16843436, 16843437 };
        styleableNavAttrs = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
        // Holds 23 values, thirteen in the lower range and ten in the higher, so
        // styleableFragmentAttrsIndex22 names the last value, 2130969646.
        styleableFragmentAttrs = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968592, 2130968610, 2130968612, 2130968624, 2130968849,
                2130969070, 2130969071, 2130969339, 2130969437, 2130969646 };
        styleablePopupAttrs = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969385, 2130969484 };
        styleableCompatAttrs = new int[] { 16843126, 16843465, 2130969347 };
        styleableBadgeAttrs = new int[] { 2130969473 };
        styleableChipAttrs = new int[] { 2130969349, 2130969355 };
        styleableFontAttrs = new int[] { 16842970, 16843039, 16843296, 16843364, 2130968779, 2130968841, 2130968902, 2130969042,
                2130969072, 2130969134, 2130969392, 2130969393, 2130969420, 2130969421, 2130969489, 2130969498,
                2130969682 };
        // Holds five values, and styleableAppBarAttrsIndex4 names the last one, 2130969380.
        styleableAppBarAttrs = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969380 };
        styleableEditAttrs = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        styleableSpaceAttrs = new int[] { 16843161 };
        styleableGroupAttrs = new int[] { 16843044, 16843045, 16843074, 2130969442, 2130969459, 2130969500, 2130969501, 2130969503,
                2130969613, 2130969614, 2130969615, 2130969651, 2130969658, 2130969659 };
        // Holds 16 values over lines of nine and seven; the four unnamed positions, 6 to 9, hold
        // 16843105 through 16843108.
        styleableFrameAttrs = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969024, 2130969033, 2130969537, 2130969593 };
        // Holds 30 values in lines of eight, eight, eight and six; only the second value,
        // 16843072, has no position constant.
        styleableBorderAttrs = new int[] { 16842927, 16843072, 2130968706, 2130968787, 2130968788, 2130968850, 2130968851, 2130968852,
                2130968853, 2130968854, 2130968855, 2130969228, 2130969230, 2130969276, 2130969285, 2130969329,
                2130969330, 2130969380, 2130969490, 2130969492, 2130969493, 2130969625, 2130969629, 2130969630,
                2130969631, 2130969632, 2130969633, 2130969634, 2130969636, 2130969637 };
        // Holds five values; position 0 is 16842752 and position 4 is 2130969604, the only two
        // with constants.
        styleableStateAttrs = new int[] { 16842752, 16842970, 2130969351, 2130969354, 2130969604 };
        styleableSliderAttrs = new int[] { 16842964, 2130968652, 2130968653 };
        styleableTransitionAttrs = new int[] { 16842960, 16842994, 16842995 };
    }
}
