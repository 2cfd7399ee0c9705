/*
 * Holds int constants only, with no methods or instances. Each field's value equals 2131165184
 * plus the number in its name, so values are distinct and follow the suffix rather than the order
 * in which fields are declared. Because they are static final ints with constant initialisers,
 * Java inlines them into every class that reads them, so any class that uses a changed value must
 * be recompiled to see it.
 */
package app.util;

/**
 * Final, and declares no constructor, so it exists only to group the constants. When adding a
 * field, keep the rule that value minus 2131165184 equals the name's suffix, so no two fields
 * collide.
 */
public final class DimenIds3 {
  /**
   * Example of the rule: 2131165184 + 99 = 2131165283.
   */
  public static final int DimenRes99 = 2131165283;

  public static final int DimenRes16 = 2131165200;

  public static final int DimenRes38 = 2131165222;

  public static final int DimenRes47 = 2131165231;

  public static final int DimenRes462 = 2131165646;

  public static final int DimenRes185 = 2131165369;

  public static final int DimenRes19 = 2131165203;

  public static final int DimenRes44 = 2131165228;

  public static final int DimenRes382 = 2131165566;

  public static final int DimenRes54 = 2131165238;

  public static final int DimenRes20 = 2131165204;

  public static final int DimenRes45 = 2131165229;

  public static final int DimenRes385 = 2131165569;

  public static final int DimenRes28 = 2131165212;

  public static final int DimenRes78 = 2131165262;

  public static final int DimenRes459 = 2131165643;

  public static final int DimenRes57 = 2131165241;

  public static final int DimenRes188 = 2131165372;

  public static final int DimenRes23 = 2131165207;

  public static final int DimenRes73 = 2131165257;

  public static final int DimenRes7 = 2131165191;

  public static final int DimenRes393 = 2131165577;

  public static final int DimenRes3 = 2131165187;

  public static final int DimenRes39 = 2131165223;

  public static final int DimenRes380 = 2131165564;

  public static final int DimenRes52 = 2131165236;

  public static final int DimenRes13 = 2131165197;

  public static final int DimenRes34 = 2131165218;

  public static final int DimenRes98 = 2131165282;

  public static final int DimenRes15 = 2131165199;

  public static final int DimenRes69 = 2131165253;

  /**
   * Largest suffix here, 464, giving 2131165184 + 464 = 2131165648, the highest value in the
   * class.
   */
  public static final int DimenRes464 = 2131165648;

  public static final int DimenRes2 = 2131165186;

  public static final int DimenRes37 = 2131165221;

  public static final int DimenRes67 = 2131165251;

  public static final int DimenRes35 = 2131165219;

  public static final int DimenRes94 = 2131165278;

  public static final int DimenRes12 = 2131165196;

  /**
   * Suffixes jump between groups, for example 80 to 94 and 191 to 380, so the values have matching
   * gaps.
   */
  public static final int DimenRes161 = 2131165345;

  public static final int DimenRes18 = 2131165202;

  public static final int DimenRes72 = 2131165256;

  public static final int DimenRes5 = 2131165189;

  public static final int DimenRes43 = 2131165227;

  public static final int DimenRes381 = 2131165565;

  public static final int DimenRes76 = 2131165260;

  public static final int DimenRes187 = 2131165371;

  public static final int DimenRes22 = 2131165206;

  public static final int DimenRes6 = 2131165190;

  public static final int DimenRes392 = 2131165576;

  public static final int DimenRes46 = 2131165230;

  public static final int DimenRes190 = 2131165374;

  public static final int DimenRes74 = 2131165258;

  public static final int DimenRes457 = 2131165641;

  public static final int DimenRes49 = 2131165233;

  public static final int DimenRes100 = 2131165284;

  public static final int DimenRes70 = 2131165254;

  public static final int DimenRes4 = 2131165188;

  public static final int DimenRes390 = 2131165574;

  public static final int DimenRes40 = 2131165224;

  public static final int DimenRes186 = 2131165370;

  public static final int DimenRes21 = 2131165205;

  public static final int DimenRes63 = 2131165247;

  public static final int DimenRes53 = 2131165237;

  public static final int DimenRes384 = 2131165568;

  public static final int DimenRes27 = 2131165211;

  public static final int DimenRes56 = 2131165240;

  public static final int DimenRes387 = 2131165571;

  public static final int DimenRes62 = 2131165246;

  public static final int DimenRes25 = 2131165209;

  public static final int DimenRes51 = 2131165235;

  public static final int DimenRes386 = 2131165570;

  public static final int DimenRes29 = 2131165213;

  public static final int DimenRes79 = 2131165263;

  public static final int DimenRes460 = 2131165644;

  public static final int DimenRes58 = 2131165242;

  public static final int DimenRes388 = 2131165572;

  public static final int DimenRes30 = 2131165214;

  /**
   * 2131165184 + 80 = 2131165264; the next suffix up is 94, giving 2131165278.
   */
  public static final int DimenRes80 = 2131165264;

  public static final int DimenRes11 = 2131165195;

  public static final int DimenRes461 = 2131165645;

  /**
   * Suffix 0 gives the base value itself, 2131165184, the lowest in the class.
   */
  public static final int DimenRes0 = 2131165184;

  public static final int DimenRes32 = 2131165216;

  public static final int DimenRes96 = 2131165280;

  public static final int DimenRes64 = 2131165248;

  public static final int DimenRes17 = 2131165201;

  public static final int DimenRes41 = 2131165225;

  public static final int DimenRes383 = 2131165567;

  public static final int DimenRes26 = 2131165210;

  public static final int DimenRes77 = 2131165261;

  public static final int DimenRes10 = 2131165194;

  public static final int DimenRes55 = 2131165239;

  public static final int DimenRes66 = 2131165250;

  public static final int DimenRes33 = 2131165217;

  public static final int DimenRes389 = 2131165573;

  public static final int DimenRes31 = 2131165215;

  public static final int DimenRes97 = 2131165281;

  public static final int DimenRes14 = 2131165198;

  public static final int DimenRes68 = 2131165252;

  public static final int DimenRes463 = 2131165647;

  public static final int DimenRes1 = 2131165185;

  public static final int DimenRes36 = 2131165220;

  public static final int DimenRes95 = 2131165279;

  public static final int DimenRes65 = 2131165249;

  public static final int DimenRes189 = 2131165373;

  public static final int DimenRes24 = 2131165208;

  public static final int DimenRes8 = 2131165192;

  public static final int DimenRes394 = 2131165578;

  public static final int DimenRes48 = 2131165232;

  public static final int DimenRes160 = 2131165344;

  public static final int DimenRes71 = 2131165255;

  public static final int DimenRes391 = 2131165575;

  public static final int DimenRes42 = 2131165226;

  public static final int DimenRes191 = 2131165375;

  public static final int DimenRes75 = 2131165259;

  public static final int DimenRes9 = 2131165193;

  public static final int DimenRes458 = 2131165642;

  public static final int DimenRes50 = 2131165234;
}
