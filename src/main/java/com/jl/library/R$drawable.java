/*
 * Holds one hundred and eighty int constants, drawable_1 through drawable_180, each fixed when
 * declared and read only as a static field. The values form one unbroken ascending run keyed by
 * the number in the name: drawable_N equals 2131165457 plus N. The set therefore covers 2131165458
 * through 2131165637 with no gaps and no value repeated. Nothing here reads or changes them;
 * callers look a constant up by name and pass the int on.
 */
package com.jl.library;

/**
 * The class is final, so no subclass can add or shadow entries, and every field is static, so code
 * reads the values through the class name without an instance. Each field is a static final int
 * set to a literal, so Java treats it as a constant variable and copies its value into every class
 * that refers to it at compile time. Changing a number here therefore has no effect on already
 * compiled callers until they are rebuilt too.
 */
public final class R$drawable {
    /**
     * This is the lowest value in the table and the base of the run: 2131165457 plus the suffix 1
     * gives 2131165458, and each higher suffix adds one. A suffix can be recovered by subtracting
     * 2131165457 from a value, and the constants can be told apart only while that one-to-one
     * spacing holds.
     */
    public static final int drawable_1 = 2131165458;
    /**
     * Fields are listed in text order of their names rather than numeric order, which is why
     * drawable_10 follows drawable_1 here. The values still track the number: 2131165457 plus 10
     * gives 2131165467, nine above drawable_1.
     */
    public static final int drawable_10 = 2131165467;
    /**
     * The three-digit suffixes continue the same sequence without a jump: drawable_99, at the
     * bottom of the listing, holds 2131165556, and drawable_100 is one higher at 2131165557.
     */
    public static final int drawable_100 = 2131165557;
    public static final int drawable_101 = 2131165558;
    public static final int drawable_102 = 2131165559;
    public static final int drawable_103 = 2131165560;
    public static final int drawable_104 = 2131165561;
    public static final int drawable_105 = 2131165562;
    public static final int drawable_106 = 2131165563;
    public static final int drawable_107 = 2131165564;
    public static final int drawable_108 = 2131165565;
    public static final int drawable_109 = 2131165566;
    /**
     * drawable_11 holds 2131165468, exactly one above drawable_10, even though ten three-digit
     * entries sit between the two in the listing.
     */
    public static final int drawable_11 = 2131165468;
    public static final int drawable_110 = 2131165567;
    public static final int drawable_111 = 2131165568;
    public static final int drawable_112 = 2131165569;
    public static final int drawable_113 = 2131165570;
    public static final int drawable_114 = 2131165571;
    public static final int drawable_115 = 2131165572;
    public static final int drawable_116 = 2131165573;
    public static final int drawable_117 = 2131165574;
    public static final int drawable_118 = 2131165575;
    public static final int drawable_119 = 2131165576;
    public static final int drawable_12 = 2131165469;
    public static final int drawable_120 = 2131165577;
    public static final int drawable_121 = 2131165578;
    public static final int drawable_122 = 2131165579;
    public static final int drawable_123 = 2131165580;
    public static final int drawable_124 = 2131165581;
    public static final int drawable_125 = 2131165582;
    public static final int drawable_126 = 2131165583;
    public static final int drawable_127 = 2131165584;
    public static final int drawable_128 = 2131165585;
    public static final int drawable_129 = 2131165586;
    public static final int drawable_13 = 2131165470;
    public static final int drawable_130 = 2131165587;
    public static final int drawable_131 = 2131165588;
    public static final int drawable_132 = 2131165589;
    public static final int drawable_133 = 2131165590;
    public static final int drawable_134 = 2131165591;
    public static final int drawable_135 = 2131165592;
    public static final int drawable_136 = 2131165593;
    public static final int drawable_137 = 2131165594;
    public static final int drawable_138 = 2131165595;
    public static final int drawable_139 = 2131165596;
    public static final int drawable_14 = 2131165471;
    public static final int drawable_140 = 2131165597;
    public static final int drawable_141 = 2131165598;
    public static final int drawable_142 = 2131165599;
    public static final int drawable_143 = 2131165600;
    public static final int drawable_144 = 2131165601;
    public static final int drawable_145 = 2131165602;
    public static final int drawable_146 = 2131165603;
    public static final int drawable_147 = 2131165604;
    public static final int drawable_148 = 2131165605;
    public static final int drawable_149 = 2131165606;
    public static final int drawable_15 = 2131165472;
    public static final int drawable_150 = 2131165607;
    public static final int drawable_151 = 2131165608;
    public static final int drawable_152 = 2131165609;
    public static final int drawable_153 = 2131165610;
    public static final int drawable_154 = 2131165611;
    public static final int drawable_155 = 2131165612;
    public static final int drawable_156 = 2131165613;
    public static final int drawable_157 = 2131165614;
    public static final int drawable_158 = 2131165615;
    public static final int drawable_159 = 2131165616;
    public static final int drawable_16 = 2131165473;
    public static final int drawable_160 = 2131165617;
    public static final int drawable_161 = 2131165618;
    public static final int drawable_162 = 2131165619;
    public static final int drawable_163 = 2131165620;
    public static final int drawable_164 = 2131165621;
    public static final int drawable_165 = 2131165622;
    public static final int drawable_166 = 2131165623;
    public static final int drawable_167 = 2131165624;
    public static final int drawable_168 = 2131165625;
    public static final int drawable_169 = 2131165626;
    public static final int drawable_17 = 2131165474;
    public static final int drawable_170 = 2131165627;
    public static final int drawable_171 = 2131165628;
    public static final int drawable_172 = 2131165629;
    public static final int drawable_173 = 2131165630;
    public static final int drawable_174 = 2131165631;
    public static final int drawable_175 = 2131165632;
    public static final int drawable_176 = 2131165633;
    public static final int drawable_177 = 2131165634;
    public static final int drawable_178 = 2131165635;
    public static final int drawable_179 = 2131165636;
    public static final int drawable_18 = 2131165475;
    /**
     * drawable_180 holds the highest value, 2131165637, which is 2131165457 plus 180. A further
     * entry keeping the same spacing would take 2131165638, and reusing any value already present
     * would make two names indistinguishable to a caller that compares the ints.
     */
    public static final int drawable_180 = 2131165637;
    /**
     * drawable_19 holds 2131165476, closing the group that began with drawable_1. From here the
     * listing drops back to one-digit and two-digit suffixes.
     */
    public static final int drawable_19 = 2131165476;
    /**
     * Each one-digit name comes just before the two-digit names that start with the same digit, so
     * drawable_2 at 2131165459 precedes drawable_20 through drawable_29. Those hold 2131165477
     * through 2131165486, eighteen to twenty-seven above it.
     */
    public static final int drawable_2 = 2131165459;
    public static final int drawable_20 = 2131165477;
    public static final int drawable_21 = 2131165478;
    public static final int drawable_22 = 2131165479;
    public static final int drawable_23 = 2131165480;
    public static final int drawable_24 = 2131165481;
    public static final int drawable_25 = 2131165482;
    public static final int drawable_26 = 2131165483;
    public static final int drawable_27 = 2131165484;
    public static final int drawable_28 = 2131165485;
    public static final int drawable_29 = 2131165486;
    public static final int drawable_3 = 2131165460;
    public static final int drawable_30 = 2131165487;
    public static final int drawable_31 = 2131165488;
    public static final int drawable_32 = 2131165489;
    public static final int drawable_33 = 2131165490;
    public static final int drawable_34 = 2131165491;
    public static final int drawable_35 = 2131165492;
    public static final int drawable_36 = 2131165493;
    public static final int drawable_37 = 2131165494;
    public static final int drawable_38 = 2131165495;
    public static final int drawable_39 = 2131165496;
    public static final int drawable_4 = 2131165461;
    public static final int drawable_40 = 2131165497;
    public static final int drawable_41 = 2131165498;
    public static final int drawable_42 = 2131165499;
    public static final int drawable_43 = 2131165500;
    public static final int drawable_44 = 2131165501;
    public static final int drawable_45 = 2131165502;
    public static final int drawable_46 = 2131165503;
    public static final int drawable_47 = 2131165504;
    public static final int drawable_48 = 2131165505;
    public static final int drawable_49 = 2131165506;
    /**
     * drawable_5 holds 2131165462, which is the base plus 5. The group that follows, drawable_50
     * through drawable_59, holds 2131165507 through 2131165516, forty-five to fifty-four higher,
     * matching the gap between the suffixes.
     */
    public static final int drawable_5 = 2131165462;
    public static final int drawable_50 = 2131165507;
    public static final int drawable_51 = 2131165508;
    public static final int drawable_52 = 2131165509;
    public static final int drawable_53 = 2131165510;
    public static final int drawable_54 = 2131165511;
    public static final int drawable_55 = 2131165512;
    public static final int drawable_56 = 2131165513;
    public static final int drawable_57 = 2131165514;
    public static final int drawable_58 = 2131165515;
    public static final int drawable_59 = 2131165516;
    public static final int drawable_6 = 2131165463;
    public static final int drawable_60 = 2131165517;
    public static final int drawable_61 = 2131165518;
    public static final int drawable_62 = 2131165519;
    public static final int drawable_63 = 2131165520;
    public static final int drawable_64 = 2131165521;
    public static final int drawable_65 = 2131165522;
    public static final int drawable_66 = 2131165523;
    public static final int drawable_67 = 2131165524;
    public static final int drawable_68 = 2131165525;
    public static final int drawable_69 = 2131165526;
    public static final int drawable_7 = 2131165464;
    public static final int drawable_70 = 2131165527;
    public static final int drawable_71 = 2131165528;
    public static final int drawable_72 = 2131165529;
    public static final int drawable_73 = 2131165530;
    public static final int drawable_74 = 2131165531;
    public static final int drawable_75 = 2131165532;
    public static final int drawable_76 = 2131165533;
    public static final int drawable_77 = 2131165534;
    public static final int drawable_78 = 2131165535;
    public static final int drawable_79 = 2131165536;
    public static final int drawable_8 = 2131165465;
    public static final int drawable_80 = 2131165537;
    public static final int drawable_81 = 2131165538;
    public static final int drawable_82 = 2131165539;
    public static final int drawable_83 = 2131165540;
    public static final int drawable_84 = 2131165541;
    public static final int drawable_85 = 2131165542;
    public static final int drawable_86 = 2131165543;
    public static final int drawable_87 = 2131165544;
    public static final int drawable_88 = 2131165545;
    public static final int drawable_89 = 2131165546;
    public static final int drawable_9 = 2131165466;
    public static final int drawable_90 = 2131165547;
    public static final int drawable_91 = 2131165548;
    public static final int drawable_92 = 2131165549;
    public static final int drawable_93 = 2131165550;
    public static final int drawable_94 = 2131165551;
    public static final int drawable_95 = 2131165552;
    public static final int drawable_96 = 2131165553;
    public static final int drawable_97 = 2131165554;
    public static final int drawable_98 = 2131165555;
    /**
     * drawable_99 is last in the listing but holds 2131165556, which lies inside the range rather
     * than at its end. Listing order and numeric order agree only within each run of names that
     * share a leading digit and a length.
     */
    public static final int drawable_99 = 2131165556;
}
