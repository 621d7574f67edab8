/*
 * Holds 286 named int constants, stringId1 through stringId286. Their values form one unbroken
 * run: stringIdN equals 2131689771 plus N, so the run spans 2131689772 to 2131690057 with no gaps,
 * and no two names share a value. The class has no methods and no mutable state, and other code
 * reads the fields directly. The fields are listed in the text order of their names rather than
 * numeric order, so to find a number, compute it from the suffix instead of counting positions.
 */
package com.jl.library;

/**
 * The class is final, so it cannot be subclassed. Every field is a static final int with a literal
 * initializer, which makes each one a compile-time constant. javac copies the number into each
 * class that reads it, so those classes keep an old number after an edit here until they are
 * recompiled. These constants may also be used as switch case labels.
 */
public final class R$string {
    /**
     * This is the lowest value in the run and the base for the rest: 2131689772 is 2131689771 plus
     * 1. Every other field adds its own suffix to 2131689771 in the same way.
     */
    public static final int stringId1 = 2131689772;
    
    /**
     * It is declared second even though its suffix is 10, because the names are sorted as text and
     * "stringId10" comes before "stringId2". Its value still follows the suffix: 2131689771 + 10 =
     * 2131689781, nine above stringId1.
     */
    public static final int stringId10 = 2131689781;
    
    /**
     * The suffixes 100 to 109 sit between stringId10 and stringId11 in text order. The value is
     * 2131689771 + 100 = 2131689871, exactly 90 above stringId10, because suffixes 11 to 99 take
     * the numbers in between elsewhere in the list.
     */
    public static final int stringId100 = 2131689871;
    
    public static final int stringId101 = 2131689872;
    
    public static final int stringId102 = 2131689873;
    
    public static final int stringId103 = 2131689874;
    
    public static final int stringId104 = 2131689875;
    
    public static final int stringId105 = 2131689876;
    
    public static final int stringId106 = 2131689877;
    
    public static final int stringId107 = 2131689878;
    
    public static final int stringId108 = 2131689879;
    
    public static final int stringId109 = 2131689880;
    
    /**
     * stringId11 resumes the two-digit suffixes after the 100–109 block. Its value is 2131689771 +
     * 11 = 2131689782, one above stringId10 even though ten declarations separate them.
     */
    public static final int stringId11 = 2131689782;
    
    public static final int stringId110 = 2131689881;
    
    public static final int stringId111 = 2131689882;
    
    public static final int stringId112 = 2131689883;
    
    public static final int stringId113 = 2131689884;
    
    public static final int stringId114 = 2131689885;
    
    public static final int stringId115 = 2131689886;
    
    public static final int stringId116 = 2131689887;
    
    public static final int stringId117 = 2131689888;
    
    public static final int stringId118 = 2131689889;
    
    public static final int stringId119 = 2131689890;
    
    public static final int stringId12 = 2131689783;
    
    public static final int stringId120 = 2131689891;
    
    public static final int stringId121 = 2131689892;
    
    public static final int stringId122 = 2131689893;
    
    public static final int stringId123 = 2131689894;
    
    public static final int stringId124 = 2131689895;
    
    public static final int stringId125 = 2131689896;
    
    public static final int stringId126 = 2131689897;
    
    public static final int stringId127 = 2131689898;
    
    public static final int stringId128 = 2131689899;
    
    public static final int stringId129 = 2131689900;
    
    public static final int stringId13 = 2131689784;
    
    public static final int stringId130 = 2131689901;
    
    public static final int stringId131 = 2131689902;
    
    public static final int stringId132 = 2131689903;
    
    public static final int stringId133 = 2131689904;
    
    public static final int stringId134 = 2131689905;
    
    public static final int stringId135 = 2131689906;
    
    public static final int stringId136 = 2131689907;
    
    public static final int stringId137 = 2131689908;
    
    public static final int stringId138 = 2131689909;
    
    public static final int stringId139 = 2131689910;
    
    public static final int stringId14 = 2131689785;
    
    public static final int stringId140 = 2131689911;
    
    public static final int stringId141 = 2131689912;
    
    public static final int stringId142 = 2131689913;
    
    public static final int stringId143 = 2131689914;
    
    public static final int stringId144 = 2131689915;
    
    public static final int stringId145 = 2131689916;
    
    public static final int stringId146 = 2131689917;
    
    public static final int stringId147 = 2131689918;
    
    public static final int stringId148 = 2131689919;
    
    public static final int stringId149 = 2131689920;
    
    public static final int stringId15 = 2131689786;
    
    public static final int stringId150 = 2131689921;
    
    public static final int stringId151 = 2131689922;
    
    public static final int stringId152 = 2131689923;
    
    public static final int stringId153 = 2131689924;
    
    public static final int stringId154 = 2131689925;
    
    public static final int stringId155 = 2131689926;
    
    public static final int stringId156 = 2131689927;
    
    public static final int stringId157 = 2131689928;
    
    public static final int stringId158 = 2131689929;
    
    public static final int stringId159 = 2131689930;
    
    public static final int stringId16 = 2131689787;
    
    public static final int stringId160 = 2131689931;
    
    public static final int stringId161 = 2131689932;
    
    public static final int stringId162 = 2131689933;
    
    public static final int stringId163 = 2131689934;
    
    public static final int stringId164 = 2131689935;
    
    public static final int stringId165 = 2131689936;
    
    public static final int stringId166 = 2131689937;
    
    public static final int stringId167 = 2131689938;
    
    public static final int stringId168 = 2131689939;
    
    public static final int stringId169 = 2131689940;
    
    public static final int stringId17 = 2131689788;
    
    public static final int stringId170 = 2131689941;
    
    public static final int stringId171 = 2131689942;
    
    public static final int stringId172 = 2131689943;
    
    public static final int stringId173 = 2131689944;
    
    public static final int stringId174 = 2131689945;
    
    public static final int stringId175 = 2131689946;
    
    public static final int stringId176 = 2131689947;
    
    public static final int stringId177 = 2131689948;
    
    public static final int stringId178 = 2131689949;
    
    public static final int stringId179 = 2131689950;
    
    public static final int stringId18 = 2131689789;
    
    public static final int stringId180 = 2131689951;
    
    public static final int stringId181 = 2131689952;
    
    public static final int stringId182 = 2131689953;
    
    public static final int stringId183 = 2131689954;
    
    public static final int stringId184 = 2131689955;
    
    public static final int stringId185 = 2131689956;
    
    public static final int stringId186 = 2131689957;
    
    public static final int stringId187 = 2131689958;
    
    public static final int stringId188 = 2131689959;
    
    public static final int stringId189 = 2131689960;
    
    public static final int stringId19 = 2131689790;
    
    public static final int stringId190 = 2131689961;
    
    public static final int stringId191 = 2131689962;
    
    public static final int stringId192 = 2131689963;
    
    public static final int stringId193 = 2131689964;
    
    public static final int stringId194 = 2131689965;
    
    public static final int stringId195 = 2131689966;
    
    public static final int stringId196 = 2131689967;
    
    public static final int stringId197 = 2131689968;
    
    public static final int stringId198 = 2131689969;
    
    public static final int stringId199 = 2131689970;
    
    /**
     * Under text ordering, stringId2 appears only after stringId199, as the 112th declaration. Its
     * value, 2131689771 + 2 = 2131689773, is one above stringId1, which makes it second in numeric
     * order.
     */
    public static final int stringId2 = 2131689773;
    
    public static final int stringId20 = 2131689791;
    
    public static final int stringId200 = 2131689971;
    
    public static final int stringId201 = 2131689972;
    
    public static final int stringId202 = 2131689973;
    
    public static final int stringId203 = 2131689974;
    
    public static final int stringId204 = 2131689975;
    
    public static final int stringId205 = 2131689976;
    
    public static final int stringId206 = 2131689977;
    
    public static final int stringId207 = 2131689978;
    
    public static final int stringId208 = 2131689979;
    
    public static final int stringId209 = 2131689980;
    
    public static final int stringId21 = 2131689792;
    
    public static final int stringId210 = 2131689981;
    
    public static final int stringId211 = 2131689982;
    
    public static final int stringId212 = 2131689983;
    
    public static final int stringId213 = 2131689984;
    
    public static final int stringId214 = 2131689985;
    
    public static final int stringId215 = 2131689986;
    
    public static final int stringId216 = 2131689987;
    
    public static final int stringId217 = 2131689988;
    
    public static final int stringId218 = 2131689989;
    
    public static final int stringId219 = 2131689990;
    
    public static final int stringId22 = 2131689793;
    
    public static final int stringId220 = 2131689991;
    
    public static final int stringId221 = 2131689992;
    
    public static final int stringId222 = 2131689993;
    
    public static final int stringId223 = 2131689994;
    
    public static final int stringId224 = 2131689995;
    
    public static final int stringId225 = 2131689996;
    
    public static final int stringId226 = 2131689997;
    
    public static final int stringId227 = 2131689998;
    
    public static final int stringId228 = 2131689999;
    
    /**
     * 2131689771 + 229 = 2131690000. The change in the leading digits is plain carrying, and the
     * run continues unbroken with 2131690001 for stringId230.
     */
    public static final int stringId229 = 2131690000;
    
    public static final int stringId23 = 2131689794;
    
    public static final int stringId230 = 2131690001;
    
    public static final int stringId231 = 2131690002;
    
    public static final int stringId232 = 2131690003;
    
    public static final int stringId233 = 2131690004;
    
    public static final int stringId234 = 2131690005;
    
    public static final int stringId235 = 2131690006;
    
    public static final int stringId236 = 2131690007;
    
    public static final int stringId237 = 2131690008;
    
    public static final int stringId238 = 2131690009;
    
    public static final int stringId239 = 2131690010;
    
    public static final int stringId24 = 2131689795;
    
    public static final int stringId240 = 2131690011;
    
    public static final int stringId241 = 2131690012;
    
    public static final int stringId242 = 2131690013;
    
    public static final int stringId243 = 2131690014;
    
    public static final int stringId244 = 2131690015;
    
    public static final int stringId245 = 2131690016;
    
    public static final int stringId246 = 2131690017;
    
    public static final int stringId247 = 2131690018;
    
    public static final int stringId248 = 2131690019;
    
    public static final int stringId249 = 2131690020;
    
    public static final int stringId25 = 2131689796;
    
    public static final int stringId250 = 2131690021;
    
    public static final int stringId251 = 2131690022;
    
    public static final int stringId252 = 2131690023;
    
    public static final int stringId253 = 2131690024;
    
    public static final int stringId254 = 2131690025;
    
    public static final int stringId255 = 2131690026;
    
    public static final int stringId256 = 2131690027;
    
    public static final int stringId257 = 2131690028;
    
    public static final int stringId258 = 2131690029;
    
    public static final int stringId259 = 2131690030;
    
    public static final int stringId26 = 2131689797;
    
    public static final int stringId260 = 2131690031;
    
    public static final int stringId261 = 2131690032;
    
    public static final int stringId262 = 2131690033;
    
    public static final int stringId263 = 2131690034;
    
    public static final int stringId264 = 2131690035;
    
    public static final int stringId265 = 2131690036;
    
    public static final int stringId266 = 2131690037;
    
    public static final int stringId267 = 2131690038;
    
    public static final int stringId268 = 2131690039;
    
    public static final int stringId269 = 2131690040;
    
    public static final int stringId27 = 2131689798;
    
    public static final int stringId270 = 2131690041;
    
    public static final int stringId271 = 2131690042;
    
    public static final int stringId272 = 2131690043;
    
    public static final int stringId273 = 2131690044;
    
    public static final int stringId274 = 2131690045;
    
    public static final int stringId275 = 2131690046;
    
    public static final int stringId276 = 2131690047;
    
    public static final int stringId277 = 2131690048;
    
    public static final int stringId278 = 2131690049;
    
    public static final int stringId279 = 2131690050;
    
    public static final int stringId28 = 2131689799;
    
    public static final int stringId280 = 2131690051;
    
    public static final int stringId281 = 2131690052;
    
    public static final int stringId282 = 2131690053;
    
    public static final int stringId283 = 2131690054;
    
    public static final int stringId284 = 2131690055;
    
    public static final int stringId285 = 2131690056;
    
    /**
     * stringId286 holds the highest value, 2131689771 + 286 = 2131690057, though it is not the
     * last declaration. A constant with suffix 287 that kept the run would take 2131690058. All
     * values stay well below Integer.MAX_VALUE (2147483647), so they are positive ints.
     */
    public static final int stringId286 = 2131690057;
    
    /**
     * stringId29 follows stringId286 because text order moves from "stringId28" and its extensions
     * 280 to 286 on to "stringId29". Its value is 2131689771 + 29 = 2131689800.
     */
    public static final int stringId29 = 2131689800;
    
    /**
     * stringId3 comes right after the block headed by stringId29 and its ten-value neighbours. The
     * block is short because no suffix in the 300s exists. Its value is 2131689771 + 3 =
     * 2131689774.
     */
    public static final int stringId3 = 2131689774;
    
    public static final int stringId30 = 2131689801;
    
    public static final int stringId31 = 2131689802;
    
    public static final int stringId32 = 2131689803;
    
    public static final int stringId33 = 2131689804;
    
    public static final int stringId34 = 2131689805;
    
    public static final int stringId35 = 2131689806;
    
    public static final int stringId36 = 2131689807;
    
    public static final int stringId37 = 2131689808;
    
    public static final int stringId38 = 2131689809;
    
    public static final int stringId39 = 2131689810;
    
    public static final int stringId4 = 2131689775;
    
    public static final int stringId40 = 2131689811;
    
    public static final int stringId41 = 2131689812;
    
    public static final int stringId42 = 2131689813;
    
    public static final int stringId43 = 2131689814;
    
    public static final int stringId44 = 2131689815;
    
    public static final int stringId45 = 2131689816;
    
    public static final int stringId46 = 2131689817;
    
    public static final int stringId47 = 2131689818;
    
    public static final int stringId48 = 2131689819;
    
    public static final int stringId49 = 2131689820;
    
    public static final int stringId5 = 2131689776;
    
    public static final int stringId50 = 2131689821;
    
    public static final int stringId51 = 2131689822;
    
    public static final int stringId52 = 2131689823;
    
    public static final int stringId53 = 2131689824;
    
    public static final int stringId54 = 2131689825;
    
    public static final int stringId55 = 2131689826;
    
    public static final int stringId56 = 2131689827;
    
    public static final int stringId57 = 2131689828;
    
    public static final int stringId58 = 2131689829;
    
    public static final int stringId59 = 2131689830;
    
    public static final int stringId6 = 2131689777;
    
    public static final int stringId60 = 2131689831;
    
    public static final int stringId61 = 2131689832;
    
    public static final int stringId62 = 2131689833;
    
    public static final int stringId63 = 2131689834;
    
    public static final int stringId64 = 2131689835;
    
    public static final int stringId65 = 2131689836;
    
    public static final int stringId66 = 2131689837;
    
    public static final int stringId67 = 2131689838;
    
    public static final int stringId68 = 2131689839;
    
    public static final int stringId69 = 2131689840;
    
    public static final int stringId7 = 2131689778;
    
    public static final int stringId70 = 2131689841;
    
    public static final int stringId71 = 2131689842;
    
    public static final int stringId72 = 2131689843;
    
    public static final int stringId73 = 2131689844;
    
    public static final int stringId74 = 2131689845;
    
    public static final int stringId75 = 2131689846;
    
    public static final int stringId76 = 2131689847;
    
    public static final int stringId77 = 2131689848;
    
    public static final int stringId78 = 2131689849;
    
    public static final int stringId79 = 2131689850;
    
    public static final int stringId8 = 2131689779;
    
    public static final int stringId80 = 2131689851;
    
    public static final int stringId81 = 2131689852;
    
    public static final int stringId82 = 2131689853;
    
    public static final int stringId83 = 2131689854;
    
    public static final int stringId84 = 2131689855;
    
    public static final int stringId85 = 2131689856;
    
    public static final int stringId86 = 2131689857;
    
    public static final int stringId87 = 2131689858;
    
    public static final int stringId88 = 2131689859;
    
    public static final int stringId89 = 2131689860;
    
    /**
     * stringId9 is 2131689771 + 9 = 2131689780, one below stringId10 at 2131689781. This joins the
     * single-digit and two-digit suffixes without a gap, even though the two fields sit far apart
     * in the listing.
     */
    public static final int stringId9 = 2131689780;
    
    public static final int stringId90 = 2131689861;
    
    public static final int stringId91 = 2131689862;
    
    public static final int stringId92 = 2131689863;
    
    public static final int stringId93 = 2131689864;
    
    public static final int stringId94 = 2131689865;
    
    public static final int stringId95 = 2131689866;
    
    public static final int stringId96 = 2131689867;
    
    public static final int stringId97 = 2131689868;
    
    public static final int stringId98 = 2131689869;
    
    /**
     * This is the last declaration but not the highest value. stringId99 is 2131689771 + 99 =
     * 2131689870, one below stringId100 at 2131689871, which joins the two-digit and three-digit
     * runs without a gap.
     */
    public static final int stringId99 = 2131689870;
}
